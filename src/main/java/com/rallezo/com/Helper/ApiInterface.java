/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose proxies come from
 * ApiClient. Each path is relative, so it resolves against whichever base URL built the proxy.
 * Most methods are POSTs that send their @Field arguments as a form-encoded body and ask for JSON,
 * which Gson maps onto the declared model; courseDetails is a GET that puts its argument in the
 * query string instead. A Call<List<...>> expects a JSON array and the others expect a single
 * object. Nothing is sent until the returned Call is executed or enqueued, and each Call runs
 * once.
 */
package com.rallezo.com.Helper;

import com.rallezo.com.Model.Appfeed.AppfeedResponse;
import com.rallezo.com.Model.Appfeed.AppfeedTxtResponse;
import com.rallezo.com.Model.CategoryResponse;
import com.rallezo.com.Model.CategoryWiseResponse;
import com.rallezo.com.Model.Course.CourseLiveTestResponse;
import com.rallezo.com.Model.Course.PraticesSetResponse;
import com.rallezo.com.Model.Course.SIngleCourseResponse;
import com.rallezo.com.Model.Course.TopicDetail;
import com.rallezo.com.Model.CurrentAffairsDetailsResponse;
import com.rallezo.com.Model.CustomNotificationResponse;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.Model.InsertApiResponse;
import com.rallezo.com.Model.LiveClassResponse;
import com.rallezo.com.Model.Livetest.LiveTestListResponse;
import com.rallezo.com.Model.MockTestInstructionResponse;
import com.rallezo.com.Model.MockTestResponse;
import com.rallezo.com.Model.NewsAndQuoteResponse;
import com.rallezo.com.Model.NewsFeedResponse;
import com.rallezo.com.Model.OfferResponse;
import com.rallezo.com.Model.PayTm.PaytmTokenResponse;
import com.rallezo.com.Model.PaymentgatwayResponse;
import com.rallezo.com.Model.PurchaseListResponse;
import com.rallezo.com.Model.QuestionSetForSaleResponse;
import com.rallezo.com.Model.QuestionSetParticularResponse;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.Model.RezorpayResponsse;
import com.rallezo.com.Model.SliderResponse;
import com.rallezo.com.Model.StudyMaterial.StudymaterialDstatusResponse;
import com.rallezo.com.Model.StudyMaterial.StudymaterialPDF;
import com.rallezo.com.Model.TopProductResponse;
import com.rallezo.com.Model.TotalCartAmountResponse;
import com.rallezo.com.Model.UserDetailsResponse;
import com.rallezo.com.Model.UserdataResponse;
import com.rallezo.com.Model.WrittenExamResultResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    @Headers("Accept: application/json")
    @POST("orderUpdate")
    @FormUrlEncoded
    Call<InsertAPIMsgResponse> UpdateCartItems(@Field("orderId") String orderid,
                                               @Field("status") String status,
                                               @Field("user") String userId);

    /**
     * All nine fields are strings, so prices and percentages must already be formatted by the
     * caller; field names such as salse_price go on the wire exactly as spelled.
     */
    @Headers("Accept: application/json")
    @POST("purchase")
    @FormUrlEncoded
    Call<InsertAPIMsgResponse> purchase(@Field("center_id") String centerid,
                                                @Field("course_id") String courseid,
                                                @Field("user") String UserId,
                                                @Field("salse_price") String salsePrice,
                                                @Field("discount_pct") String discountPct,
                                                @Field("discount_amt") String discountAmt,
                                                @Field("actual_price") String actualPrice,
                                                @Field("status") String authStatus,
                                                @Field("billnum") String billnum);

    /**
     * Sends the same fields as signupFb plus ltype. Both reply with InsertApiResponse, while most
     * write endpoints here reply with InsertAPIMsgResponse.
     */
    @POST("signupGoogle")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    Call<InsertApiResponse> signupGoogle(@Field("Semail") String semail,
                                                 @Field("studentId") String studentId,
                                                 @Field("Sname") String sname,
                                                 @Field("img_path") String img_path,
                                                 @Field("ltype") String ltype
    );

    @POST("signupFb")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    Call<InsertApiResponse> signupFb(@Field("Semail") String semail,
                                                 @Field("studentId") String studentId,
                                                 @Field("Sname") String sname,
                                                 @Field("img_path") String img_path
    );

    @POST("signupPhone")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    Call<InsertApiResponse> signupPhone(
            @Field("phoneno") String phone
    );

    /**
     * The server sees the path updateStudentDetails, not the method name, so renaming the method
     * is harmless but editing the path string changes the route.
     */
    @POST("updateStudentDetails")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    Call<InsertAPIMsgResponse> updateProfile(@Field("Sname") String sname,
                                             @Field("Saddress") String saddress,
                                             @Field("Semail") String semail,
                                             @Field("pin_code") String pin_code,
                                             @Field("Sphone") String phone,
                                             @Field("studentId") String studentId,
                                             @Field("alt_phone_no") String alt_phone_no
    );

    @Headers("Accept: application/json")
    @POST("userData")
    @FormUrlEncoded
    Call<UserdataResponse> getUserData(@Field("studentId") String studentId
    );

    /**
     * news and newstop10 send the same type field and decode the same element type; only the path
     * differs.
     */
    @Headers("Accept: application/json")
    @POST("news")
    @FormUrlEncoded
    Call<List<NewsAndQuoteResponse>> news(@Field("type") String ntype);

    @Headers("Accept: application/json")
    @POST("newstop10")
    @FormUrlEncoded
    Call<List<NewsAndQuoteResponse>> newstop10(@Field("type") String ntype);

    /**
     * purchaseList and mycourse use different paths but decode into the same PurchaseListResponse;
     * alongside user and status, one sends billNo and the other course_type.
     */
    @Headers("Accept: application/json")
    @POST("purchaselist")
    @FormUrlEncoded
    Call<PurchaseListResponse> purchaseList(@Field("user") String user,
                                            @Field("status") String status,
                                            @Field("billNo") String billNo);

    @Headers("Accept: application/json")
    @POST("mycourse")
    @FormUrlEncoded
    Call<PurchaseListResponse> mycourse(@Field("user") String user,
                                            @Field("status") String status,
                                            @Field("course_type") String course_type);

    /**
     * bestcourse, offer, slider, topcources, currentAffaiers and mocktest each send only a phoneno
     * field.
     */
    @Headers("Accept: application/json")
    @POST("bestcourse")
    @FormUrlEncoded
    Call<List<TopProductResponse>> bestCourse(@Field("phoneno") String phoneno);

    @Headers("Accept: application/json")
    @POST("category")
    @FormUrlEncoded
    Call<List<CategoryResponse>> Category(@Field("id") String id);

    @Headers("Accept: application/json")
    @POST("questionSet")
    @FormUrlEncoded
    Call<List<QuestionSetResponse>> QuestionSet(@Field("id") String id);

    @Headers("Accept: application/json")
    @POST("ParticularQuestionSet")
    @FormUrlEncoded
    Call<List<QuestionSetParticularResponse>> QuestionSetParticular(@Field("id") String id);

    /**
     * viewAll, allCourse and allCourseCategoryWise all decode lists of CategoryWiseResponse,
     * sending type, id and category respectively.
     */
    @Headers("Accept: application/json")
    @POST("viewAll")
    @FormUrlEncoded
    Call<List<CategoryWiseResponse>> viewAll(@Field("type") String type);

    @Headers("Accept: application/json")
    @POST("allCourse")
    @FormUrlEncoded
    Call<List<CategoryWiseResponse>> allsearch(@Field("id") String id);

    @Headers("Accept: application/json")
    @POST("allCourseCategoryWise")
    @FormUrlEncoded
    Call<List<CategoryWiseResponse>> categoryWiseCourse(@Field("category") String category);

    @Headers("Accept: application/json")
    @POST("offer")
    @FormUrlEncoded
    Call<List<OfferResponse>> offer(@Field("phoneno") String phoneno);

    @Headers("Accept: application/json")
    @POST("slider")
    @FormUrlEncoded
    Call<List<SliderResponse>> slider(@Field("phoneno") String phoneno);

    @Headers("Accept: application/json")
    @POST("topcources")
    @FormUrlEncoded
    Call<List<TopProductResponse>> topProduct(@Field("phoneno") String phoneno);

    //course detail
    @Headers("Accept: application/json")
    @GET("courseDetails")
    Call<List<TopProductResponse>> courseDetails(@Query("courseId") String courseId);

    //current affairs
    @Headers("Accept: application/json")
    @POST("currentAffaiers")
    @FormUrlEncoded
    Call<List<TopProductResponse>> currentAffair(@Field("phoneno") String phoneno);

    /**
     * The path keeps its spelling currentAffaiersDetails, and it must match the server route
     * character for character.
     */
    @Headers("Accept: application/json")
    @POST("currentAffaiersDetails")
    @FormUrlEncoded
    Call<List<CurrentAffairsDetailsResponse>> currentAffairDetails(@Field("id") String id);

    //delete cart item
    @Headers("Accept: application/json")
    @POST("delCartItem")
    @FormUrlEncoded
    Call<InsertAPIMsgResponse> deleteCartItem(@Field("pslno") Integer pslno);

    /**
     * A path ending in .php resolves under the base path like any other, becoming
     * API/singleCourse.php under the first base.
     */
    @Headers("Accept: application/json")
    @POST("singleCourse.php")
    @FormUrlEncoded
    Call<List<SIngleCourseResponse>> SingleCourseDetails(@Field("course_id") String course_id);

    //userDetails
    @Headers("Accept: application/json")
    @POST("userDetails")
    @FormUrlEncoded
    Call<UserDetailsResponse> userDetails(@Field("user") String user);

    /**
     * Decodes a single totals object rather than a list, and sends billNo next to user.
     */
    @Headers("Accept: application/json")
    @POST("totAmt")
    @FormUrlEncoded
    Call<TotalCartAmountResponse> totalCartAmt(@Field("user") String user,
                                               @Field("billNo") String billNo);

    /**
     * Multipart rather than form-encoded: the unnamed MultipartBody.Part must carry its own part
     * name and filename, while each named part, including one called file, sends a RequestBody.
     * This method sets no Accept header.
     */
    @Multipart
    @POST("insertExam.php")
    Call<InsertAPIMsgResponse> uploadExamFile(
            @Part MultipartBody.Part file,
            @Part("file") RequestBody name,
            @Part("course_id") RequestBody course_id,
            @Part("question_set_id") RequestBody question_set_id,
            @Part("user") RequestBody user);

    /**
     * Sends orderId, status, user, pay_mode and transection_no, and the server's reply comes back
     * as an InsertAPIMsgResponse.
     */
    @Headers("Accept: application/json")
    @POST("transectionGpay")
    @FormUrlEncoded
    Call<InsertAPIMsgResponse> transectionGpay(@Field("orderId") String orderId,
                                                @Field("status") String status,
                                                @Field("user") String user,
                                                @Field("pay_mode") String pay_mode,
                                                @Field("transection_no") String transection_no);

    //Mock Test
    @Headers("Accept: application/json")
    @POST("mocktest")
    @FormUrlEncoded
    Call<List<MockTestResponse>> mocktest(@Field("phoneno") String phoneno);

    //payTm
    @Headers("Accept: application/json")
    @POST("paytm/pay.php")
    @FormUrlEncoded
    Call<PaytmTokenResponse> payTmToken(@Field("hash_key") String hash_key,
                                        @Field("user") String user,
                                        @Field("bill_num") String bill_num,
                                        @Field("amount") String amount);

    /**
     * Every segment of a nested relative path is kept, so under the payment base this becomes
     * payment/rezorpay/razorpay-php/orderapi.php. It sends the same four fields as payTmToken.
     */
    @Headers("Accept: application/json")
    @POST("rezorpay/razorpay-php/orderapi.php")
    @FormUrlEncoded
    Call<RezorpayResponsse> rezorpayOrderId(@Field("hash_key") String hash_key,
                                            @Field("user") String user,
                                            @Field("bill_num") String bill_num,
                                            @Field("amount") String amount);

    //rezerPayorderUpdate
    @Headers("Accept: application/json")
    @POST("rezerPayorderUpdate")
    @FormUrlEncoded
    Call<InsertAPIMsgResponse> rezropayUpcart(@Field("orderId") String orderId,
                                              @Field("rezorpay_transaction_id") String rezorpay_transaction_id);

    /**
     * studyMaterial, studymaterialPDF, liveClassLink and course/livetest each send course_id, and
     * each decodes into a different list type.
     */
    @Headers("Accept: application/json")
    @POST("studyMaterial")
    @FormUrlEncoded
    Call<List<TopProductResponse>> studymaterial(@Field("course_id") String course_id);

    @Headers("Accept: application/json")
    @POST("studymaterialPDF")
    @FormUrlEncoded
    Call<List<StudymaterialPDF>> studymatpdf(@Field("course_id") String course_id);

    /**
     * Looks up delivery status by orderId, the same field name that the order-update and Gpay
     * calls use.
     */
    @Headers("Accept: application/json")
    @POST("deliveryStatus")
    @FormUrlEncoded
    Call<List<StudymaterialDstatusResponse>> studymatdStatus(@Field("orderId") String orderId);

    @Headers("Accept: application/json")
    @POST("liveClassLink")
    @FormUrlEncoded
    Call<List<LiveClassResponse>> liveClassLink(@Field("course_id") String course_id);

    @Headers("Accept: application/json")
    @POST("questionSetList")
    @FormUrlEncoded
    Call<List<QuestionSetForSaleResponse>> questionset(@Field("id") String id);

    @Headers("Accept: application/json")
    @POST("topicDetails")
    @FormUrlEncoded
    Call<List<TopicDetail>> topicDetails(@Field("id") String id);

    @Headers("Accept: application/json")
    @POST("jobNotification")
    @FormUrlEncoded
    Call<List<NewsFeedResponse>> jobNotification(@Field("id") String id);

    /**
     * Decodes one object rather than a list for a single question_set_id.
     */
    @Headers("Accept: application/json")
    @POST("customnotification")
    @FormUrlEncoded
    Call<CustomNotificationResponse> customNotifiaction(@Field("question_set_id") String question_set_id);

    /**
     * live/test and competation both use LiveTestListResponse, but live/test returns a list for a
     * user and competation returns one object for a question set.
     */
    @Headers("Accept: application/json")
    @POST("live/test")
    @FormUrlEncoded
    Call<List<LiveTestListResponse>> liveTest(@Field("user") String user);

    /**
     * productList travels as a single string field, so the caller must serialize any list into it
     * before the call.
     */
    @Headers("Accept: application/json")
    @POST("exam/attemp")
    @FormUrlEncoded
    Call<InsertAPIMsgResponse> liveTestExam(@Field("question_set_id") String question_set_id,
                                            @Field("user") String user,
                                            @Field("productList") String productList);

    @Headers("Accept: application/json")
    @POST("writtenExamResult")
    @FormUrlEncoded
    Call<WrittenExamResultResponse> writtenExamResult(@Field("question_set_id") String question_set_id,
                                                      @Field("user") String user);

    @Headers("Accept: application/json")
    @POST("competation")
    @FormUrlEncoded
    Call<LiveTestListResponse> competation(@Field("question_set_id") String question_set_id);

    @Headers("Accept: application/json")
    @POST("appfeed")
    @FormUrlEncoded
    Call<List<AppfeedResponse>> appfeed(@Field("orderId") String orderId);

    @Headers("Accept: application/json")
    @GET("appf")
    Call<AppfeedTxtResponse> appfeedtxt();

    @Headers("Accept: application/json")
    @GET("generatetoken")
    Call<PaymentgatwayResponse> paymentGateway();

    /**
     * The slash in the path adds two segments under the base path, giving course/pset beneath it.
     */
    @Headers("Accept: application/json")
    @POST("course/pset")
    @FormUrlEncoded
    Call<PraticesSetResponse> coursePset(@Field("topic_id") String topic_id);

    @Headers("Accept: application/json")
    @POST("mockTextInstruction")
    @FormUrlEncoded
    Call<List<MockTestInstructionResponse>> MockTextInstruction(@Field("id") String id);

    @Headers("Accept: application/json")
    @POST("course/livetest")
    @FormUrlEncoded
    Call<List<CourseLiveTestResponse>> courseLiveTest(@Field("course_id") String course_id);


}
