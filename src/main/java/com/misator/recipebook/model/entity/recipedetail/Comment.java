/*
 * Maps one comment record from JSON onto an object Realm stores: the text, cid, count, userinfo,
 * the reply and delete flags, and dtime. Count and the two flags use boxed types, so a key missing
 * from the JSON leaves null instead of 0 or false, and NON_NULL then leaves it out when
 * serialized.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "comment",
        "cid",
        "count",
        "userinfo",
        "reply",
        "delete"
})
public class Comment extends RealmObject {

    @JsonProperty("comment")
    private String comment;
    @JsonProperty("cid")
    private String cid;
    // Boxed, so a count that was never sent stays null and is not confused with zero.
    @JsonProperty("count")
    private Integer count;
    @JsonProperty("userinfo")
    private String userinfo;
    @JsonProperty("reply")
    private Boolean reply;
    @JsonProperty("delete")
    private Boolean delete;
    // dtime is absent from the order list, so it is written after the six listed keys.
    @JsonProperty("dtime")
    private String dtime;

    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    @JsonProperty("cid")
    public String getCid() {
        return cid;
    }

    @JsonProperty("count")
    public Integer getCount() {
        return count;
    }

    @JsonProperty("userinfo")
    public String getUserinfo() {
        return userinfo;
    }

    @JsonProperty("reply")
    public Boolean getReply() {
        return reply;
    }

    @JsonProperty("delete")
    public Boolean getDelete() {
        return delete;
    }

    @JsonProperty("dtime")
    public String getDtime() {
        return dtime;
    }

    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

    @JsonProperty("cid")
    public void setCid(String cid) {
        this.cid = cid;
    }

    @JsonProperty("count")
    public void setCount(Integer count) {
        this.count = count;
    }

    @JsonProperty("userinfo")
    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    @JsonProperty("reply")
    public void setReply(Boolean reply) {
        this.reply = reply;
    }

    @JsonProperty("delete")
    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    // Jackson binds the "dtime" key to this String overload of setCount through its annotation,
    // not through its method name. setCount(Integer) still handles "count".
    @JsonProperty("dtime")
    public void setCount(String dtime) {
        this.dtime = dtime;
    }
}
