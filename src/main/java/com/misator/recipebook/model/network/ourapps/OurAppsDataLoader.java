/*
 * Downloads the list of apps from the web service and stores each app whose url is not already in
 * Realm. loadData must be called first to supply the Realm and the busy-flag subject. The flag
 * goes true when the request starts and returns to false when the Realm write succeeds or fails,
 * or when the request itself errors, so it covers both the network and the storage step.
 */
package com.misator.recipebook.model.network.ourapps;

import com.misator.recipebook.model.entity.ourapps.OurApps;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.OurAppsService;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

import io.realm.Realm;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

class OurAppsDataLoader {
    /**
     * Built when the loader is constructed; the RxJava adapter lets getAllApps return an
     * Observable, and Jackson parses the JSON into OurAppsResponse.
     */
    private OurAppsService ourAppsService = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .client(new CustomOkHttpClient(null).getOkHttpClient())
            .baseUrl(Config.getBaseUrl())
            .build()
            .create(OurAppsService.class);
    private Realm realm;
    private BehaviorSubject<Boolean> networkInUse;
    private PrefManager prefManager;

    private void loadNextSection() {
        networkInUse.onNext(true);
        Observable<OurAppsResponse<List<OurApps>>> allApps = ourAppsService.getAllApps();
        // The network call runs on the io scheduler and the callbacks on the main thread, so the
        // asynchronous transaction is started from the main thread, where the repository opened
        // the Realm.
        allApps.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OurAppsResponse<List<OurApps>>>() {
                    @Override
                    public void call(OurAppsResponse<List<OurApps>> lists) {
                        // Reset once the write has committed (or failed).
                        processAndAddData(realm, lists);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        networkInUse.onNext(false);
                    }
                });
    }

    private void processAndAddData(Realm realm, final OurAppsResponse<List<OurApps>> response) {
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm realm1) {
                                              // Existing rows are matched by url and left as they
                                              // are, so server-side changes to an already stored
                                              // app are not written; only apps with new urls are
                                              // inserted.
                                              for (OurApps ourApps : response.getList()) {
                                                  OurApps app = realm1.where(OurApps.class).equalTo("url", ourApps.getUrl()).findFirst();
                                                  if (app == null) {
                                                      realm1.copyToRealmOrUpdate(ourApps);
                                                  }
                                              }
                                          }
                                      },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        networkInUse.onNext(false);
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        networkInUse.onNext(false);
                    }
                }
        );
    }

    /**
     * Each call replaces the stored Realm and subject and starts a new request.
     */
    public void loadData(Realm realm, BehaviorSubject<Boolean> networkInUse) {
        this.realm = realm;
        this.networkInUse = networkInUse;
        loadNextSection();
    }
}
