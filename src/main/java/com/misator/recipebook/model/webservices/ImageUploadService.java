package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.snapncook.SnapNCookResponse;
import com.misator.recipebook.utils.Config;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Multipart uploads to the absolute image URLs of Config; the image travels in the part the caller
 * names ("fileUpload", "photo").
 */
public interface ImageUploadService {

    @Multipart
    @POST(Config.UPLOAD_RECIPE_IMAGE_URL)
    Call<ResponseBody> uploadRecipeImage(@Part("itemid") RequestBody itemId,
                                         @Part("action") RequestBody action,
                                         @Part MultipartBody.Part file,
                                         @Part("timestamp") RequestBody timestamp);

    @Multipart
    @POST(Config.UPLOAD_RECIPE_IMAGE_URL)
    Call<ResponseBody> uploadRecipeDirectionImage(@Part("itemid") RequestBody itemId,
                                                  @Part("action") RequestBody action,
                                                  @Part("order") RequestBody order,
                                                  @Part MultipartBody.Part file,
                                                  @Part("timestamp") RequestBody timestamp);

    @Multipart
    @POST(Config.UPLOAD_USER_IMAGE_URL)
    Call<ResponseBody> uploadUserImage(@Part("userid") RequestBody userId,
                                       @Part MultipartBody.Part file);

    @Multipart
    @POST(Config.UPLOAD_CHANNEL_IMAGE_URL)
    Call<ResponseBody> uploadChannelImage(@Part("chid") RequestBody channelId,
                                          @Part MultipartBody.Part file);

    @Multipart
    @POST(Config.SNAP_N_COOK_TEST)
    Call<List<SnapNCookResponse>> uploadSnapImage(@Part("name") RequestBody name,
                                                  @Part MultipartBody.Part photo);
}
