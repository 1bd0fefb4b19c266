/*
 * Declares the server's endpoints as a Retrofit interface. Each method sends a form-encoded POST
 * to a path under ApiData and returns an unexecuted Call that the caller must execute or enqueue.
 * Every request carries a key field. Retrofit leaves out any @Field whose value is null, so a null
 * page or id is simply absent from the request body.
 */
package app.data;

import app.model.CategoryListResponse;
import app.model.CategoryListResponse2;
import app.model.PageResponse;
import app.model.TagListResponse;
import app.model.TagsResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded @POST("ApiData/getHomeFilter")
    Call<CategoryListResponse2> getHomeFilter( @Field("key")String  key);
    @FormUrlEncoded @POST("ApiData/getRelatedTags")
    Call<TagListResponse> getRelatedTags( @Field("key")String  key, @Field("wpPostId")Integer wpPostId);
    @FormUrlEncoded @POST("ApiData/videoAction")
    Call<PageResponse> videoAction( @Field("key")String  key, @Field("VideoID")Integer VideoID, @Field("Type")String Type, @Field("action")String action);
       @FormUrlEncoded @POST("ApiData/getVideos")
    Call<PageResponse> getVideos( @Field("key")String  key, @Field("type")String  type, @Field("page")Integer page);
    /**
     * Same getVideos endpoint as above, narrowed by wpPostId; the searchText, catid and tagid
     * variants below differ only in that extra field.
     */
    @FormUrlEncoded @POST("ApiData/getVideos")
    Call<PageResponse> getVideosByPost( @Field("key")String  key, @Field("type")String  type, @Field("page")Integer page, @Field("wpPostId")Integer wpPostId);
    @FormUrlEncoded @POST("ApiData/getVideos")
    Call<PageResponse> searchVideos( @Field("key")String  key, @Field("type")String  type, @Field("page")Integer page, @Field("searchText")String searchText);
    @FormUrlEncoded @POST("ApiData/getHomeTags")
    Call<TagListResponse> getHomeTags( @Field("key")String  key);
  @FormUrlEncoded @POST("ApiData/getVideos")
    Call<PageResponse> getVideosByCategory( @Field("key")String  key, @Field("type")String  type, @Field("page")Integer page, @Field("catid")Integer  catid);
    @FormUrlEncoded @POST("ApiData/getCategories")
    Call<CategoryListResponse> getCategories( @Field("key")String  key);
    @FormUrlEncoded @POST("ApiData/getVideos")
    Call<PageResponse> getVideosByTag( @Field("key")String  key, @Field("type")String  type, @Field("page")Integer page, @Field("tagid")Integer tagid);
    @FormUrlEncoded @POST("ApiData/getTags")
    Call<TagListResponse> getTags( @Field("key")String  key);
    /**
     * Only this call returns a TagsResponse rather than a TagListResponse.
     */
    @FormUrlEncoded @POST("ApiData/getTrending")
    Call<TagsResponse> getTrending(@Field("key")String key);

}
