package cn.galberex.http;

import cn.galberex.entity.CarInfo;
import cn.galberex.entity.CityIndexResponse;
import cn.galberex.entity.CrowedRoadCrossResponse;
import cn.galberex.entity.EventCode;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventPlams;
import cn.galberex.entity.FalseCarNumber;
import cn.galberex.entity.FutureRoadCrossResponse;
import cn.galberex.entity.ReportJson;
import cn.galberex.entity.UserInfo;
import cn.galberex.entity.WaterLoggingInfo;
import cn.galberex.entity.WorkorderInfo;
import cn.galberex.module.illegalCorrect.entity.IllegalCorrection;
import cn.galberex.response.AreaTrafficInfoResponse;
import cn.galberex.response.BaseResponse;
import cn.galberex.response.CarInfoResponse;
import cn.galberex.response.CarMoveListAdapter;
import cn.galberex.response.ChargingPileResponse;
import cn.galberex.response.CheckAccountDetailResponse;
import cn.galberex.response.CheckFeeApplyForListResponse;
import cn.galberex.response.ConstructionApplyForDetailResponse;
import cn.galberex.response.ConstructionApplyForListResponse;
import cn.galberex.response.ConstructionResponse;
import cn.galberex.response.CrowedRoadInfoResponse;
import cn.galberex.response.DealPoliceResponse;
import cn.galberex.response.DictionaryTypeResponse;
import cn.galberex.response.EventListResponse;
import cn.galberex.response.EventRecordResponse;
import cn.galberex.response.GetCityGasResponse;
import cn.galberex.response.GetInRangeRoadInfoResponse;
import cn.galberex.response.GetIndexConfInfoResponse;
import cn.galberex.response.GetMateDeportInfoResponse;
import cn.galberex.response.GetMateRoadInfoResponse;
import cn.galberex.response.GetVersionCheckResponse;
import cn.galberex.response.IllegalCorrectRecordDetailResponse;
import cn.galberex.response.IllegalCorrectRecordListResponse;
import cn.galberex.response.IllegalReportInfoResponse;
import cn.galberex.response.IllegalReportListResponse;
import cn.galberex.response.IllegalReviewRecordDetailResponse;
import cn.galberex.response.IllegalReviewRecordListResponse;
import cn.galberex.response.IndexPhotoResponse;
import cn.galberex.response.InterestedRoadCrossResponse;
import cn.galberex.response.InterestedRoadInfoResponse;
import cn.galberex.response.IsCorrectReadResponse;
import cn.galberex.response.IsInformResponse;
import cn.galberex.response.LimitInfoResponse;
import cn.galberex.response.LoadinfolistResponse;
import cn.galberex.response.MateRoadCrossResponse;
import cn.galberex.response.MegerInterestedRoadResponse;
import cn.galberex.response.MyFeedbackListResponse;
import cn.galberex.response.NewsResponse;
import cn.galberex.response.ParkingApplyForDetailResponse;
import cn.galberex.response.ParkingApplyForListResponse;
import cn.galberex.response.RecordNewEventResponse;
import cn.galberex.response.RegisterResponse;
import cn.galberex.response.RoadBroadcastResponse;
import cn.galberex.response.TiaoZhuanResponse;
import cn.galberex.response.UnitAccountInfoResponse;
import cn.galberex.response.UnitLoginResponse;
import cn.galberex.response.UserInfoResponse;
import cn.galberex.response.WeatherInfoResponse;
import cn.galberex.response.addParkingFindInfoResponse;
import cn.galberex.response.changeParkingFindInfoResponse;
import cn.galberex.response.changeResponse;
import cn.galberex.response.deleteParkingFindInfoResponse;
import cn.galberex.response.findPwdResponse;
import cn.galberex.response.getDeportInfoResponse;
import cn.galberex.response.getDeportRestNumResponse;
import cn.galberex.response.getParkingFindInfoResponse;
import cn.galberex.response.loginResponse;
import cn.galberex.response.signResponse;
import cn.galberex.response.startPage.StartPageListResponse;

import com.squareup.okhttp.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;

import rx.Observable;

public interface MainApiService {


    /**
     * 登录
     * @param phone                  用户手机号
     * @param password               用户密码
     * @param deviceCode             推送标志
     * @param deviceType             终端类型
     * @param isNewVersion           是否新版本
     * @return
     */

    @GET("JTbao/service/login.htm")
    Observable<loginResponse> getLogin(@Query("phone") String phone,
                                                       @Query("pwd") String password,
                                                       @Query("deviceCode") String deviceCode,
                                                       @Query("deviceType") String deviceType,
                                                       @Query("isNewVersion") String isNewVersion);


    /**
     * 登出
     * @param sessionKey            用户key
     * @return
     */

    @GET("JTbao/service/logout.htm")
    Observable<BaseResponse> getLogout(@Query("sessionKey") String sessionKey);


    /**
     * 注册
     * @param phone            手机号
     * @param password               密码
     * @param code               验证码
     * @param city               城市
     * @param deviceCode               推送标记
     * @param deviceType               终端类型
     * @param noCode               是否免验证码
     * @return
     */

    @GET("JTbao/service/register.htm")
    Observable<RegisterResponse> getRegister(
            @Query("phone") String phone,
            @Query("pwd") String password,
            @Query("code") String code,
            @Query("city") String city,
            @Query("deviceCode") String deviceCode,
            @Query("deviceType") String deviceType,
            @Query("noCode") String noCode);
    /**
     * 获取验证码
     * @param phone                手机号
     * @param type                 验证码类型
     * @return
     */
    @GET("JTbao/service/getIdentifyCode.htm")
    Observable<signResponse>getIdentifyCode(@Query("phone") String phone,@Query("type") String type);


    /**
     *校验验证码
     * @param phone                手机号
     * @param code                验证码
     * @return
     */
    @GET("JTbao/service/checkCode.htm")
    Observable<BaseResponse>checkCode(@Query("phone") String phone,@Query("code") String code);




    /**
     *忘记密码
     * @param phone                手机号
     * @param pwd                密码
     * @param code                识别码
     * @param deviceCode               终端代码
     * @param deviceType               终端类型
     * @return
     */
    @GET("JTbao/service/forgetPwd.htm")
    Observable<findPwdResponse>getFindPwd(@Query("phone") String phone,@Query("pwd") String pwd,
                                          @Query("code") String code,@Query("deviceCode") String deviceCode,
                                          @Query("deviceType") String deviceType);

    /**
     *获取用户信息
     * @param sessionKey                用户标识
     * @return
     */
    @GET("JTbao/service/getAccountInfo.htm")
    Observable<UserInfoResponse>getAccountInfo(@Query("sessionKey") String sessionKey);



    /**
     * 修改个人信息
     * @param sessionKey                      用户缓存key
     * @param userInfo                     要修改的个人信息
     * @return
     */
    @Multipart
    @POST("JTbao/service/setAccountInfo.htm")
    Observable<BaseResponse> setAccountInfo(@Part("sessionKey") RequestBody sessionKey, @Part("userInfo") UserInfo userInfo);

    /**
     * 修改密码
     * @param sessionKey                      用户缓存key
     * @param oldPwd                     旧密码
     * @param newPwd                    新密码
     * @return
     */

    @GET("JTbao/service/changePwd.htm")
    Observable<changeResponse> getChangePwd(@Query("sessionKey") String sessionKey,
                                            @Query("oldPwd") String oldPwd,
                                            @Query("newPwd") String newPwd);
    /**
     * 获取新闻内容
     * @param cityCode                     城市编码
     * @param newsType                    新闻类型
     * @param isUp                   是否读取最新新闻
     * @param idNum                   已有的新闻id
     * @param isHot                   是否是热点新闻
     * @param isTop                   是否是置顶新闻
     * @return
     */

    @GET("JTbao/service/getNewsInfo.htm")
    Observable<NewsResponse> getNewsInfo(@Query("cityCode") String cityCode,
                                         @Query("newsType") String newsType,
                                         @Query("isUp") String isUp,
                                         @Query("idNum") String idNum,
                                         @Query("isHot") String isHot,
                                         @Query("isTop") String isTop);
    /**
     * 用于设置新闻已读
     * @param sessionKey                     用户标识
     * @param newsId                    新闻id
     * @return
     */

    @GET("JTbao/service/setNewsRead.htm")
    Observable<BaseResponse> setNewsRead(@Query("sessionKey") String sessionKey,
                                         @Query("newsId") String newsId);


    /**
     * 获取启动页列表
     * @return
     */

    @GET("JTbao/service/startPageList.htm")
    Observable<StartPageListResponse> startPageList();

    /**
     * 获取我的车辆信息
     * @param sessionKey                     用户标识
     * @return
     */
    @GET("JTbao/service/getCarInfo.htm")
    Observable<CarInfoResponse> getCarInfo(@Query("sessionKey") String sessionKey);



    /**
     * 获取挪车记录列表
     * @param sessionKey                     用户标识
     * @return
     */
    @GET("JTbao/service/getCarMoveRecordList.htm")
    Observable<CarMoveListAdapter> getCarMoveRecordList(@Query("sessionKey") String sessionKey);

    /**
     * 获取首页图片信息
     * @param sessionKey   sessionKey                     用户标识
     * @param cityCode     cityCode               城市编码
     * @return
     */

    @GET("JTbao/service/getIndexPhotos.htm")
    Observable<IndexPhotoResponse> getIndexPhotos(@Query("sessionKey") String sessionKey,
                                                  @Query("cityCode") String cityCode);

    /**
     * 获取城市指数
     * @param cityCode     城市编码
     * @return
     */

    @GET("JTbao/service/getCityIndex.htm")
    Observable<CityIndexResponse> getCityIndex(@Query("cityCode") String cityCode);

    /**
     * 获取我的常用路况-拥堵路段列表数据
     * @param sessionKey   sessionKey                     用户标识
     * @param cityCode     cityCode               城市编码
     * @param dataTime     dataTime               数据时间
     * @return
     */

    @GET("JTbao/service/getCrowedRoadInfo.htm")
    Observable<CrowedRoadInfoResponse> getCrowedRoadInfo(@Query("sessionKey") String sessionKey,
                                                       @Query("cityCode") String cityCode,
                                                       @Query("dataTime") String dataTime);
    /**
     * 获取我的常用路况-未来出行列表数据
     * @param sessionKey   sessionKey                     用户标识
     * @param cityCode     cityCode               城市编码
     * @param roadTime     roadTime               出行时间
     * @return
     */

    @GET("JTbao/service/getFutureRoadInfo.htm")
    Observable<CrowedRoadInfoResponse> getFutureRoadInfo(@Query("sessionKey") String sessionKey,
                                                           @Query("cityCode") String cityCode,
                                                           @Query("roadTime") String roadTime);
    /**
     * 获取我的常用路况-拥堵路口列表数据
     * @param sessionKey   sessionKey                     用户标识
     * @param cityCode     cityCode               城市编码
     * @param dataTime     dataTime               数据时间
     * @return
     */

    @GET("JTbao/service/getCrowedRoadCross.htm")
    Observable<CrowedRoadCrossResponse> getCrowedRoadCross(@Query("sessionKey") String sessionKey,
                                                           @Query("cityCode") String cityCode,
                                                           @Query("dataTime") String dataTime);

    /**
     * 获取我的常用路况-未来路口列表数据
     * @param sessionKey   sessionKey                     用户标识
     * @param roadTime     roadTime               出行时间
     * @param cityCode     cityCode               城市编码
     * @return
     */

    @GET("JTbao/service/getFutureRoadCross.htm")
    Observable<FutureRoadCrossResponse> getFutureRoadCross(@Query("sessionKey") String sessionKey,
                                                           @Query("roadTime") String roadTime,
                                                           @Query("cityCode") String cityCode);
    /**
     * 获取我的常用路况-关注路段列表数据
     * @param sessionKey                     用户标识
     * @param cityCode     cityCode               城市编码
     * @return
     */

    @GET("JTbao/service/getInterestedRoadInfo.htm")
    Observable<InterestedRoadInfoResponse> getInterestedRoadInfo(@Query("sessionKey") String sessionKey,
                                                                 @Query("cityCode") String cityCode);
    /**
     * 获取我的常用路况-关注路口列表数据
     * @param sessionKey   sessionKey                     用户标识
     * @param cityCode     cityCode               城市编码
     * @return
     */

    @GET("JTbao/service/getInterestedRoadCross.htm")
    Observable<InterestedRoadCrossResponse> getInterestedRoadCross(@Query("sessionKey") String sessionKey,
                                                                   @Query("cityCode") String cityCode);
    /**
     * 添加道路状态
     * @param sessionKey             用户标识
     * @param content             道路状态
     * @param type                类型
     * @param x                    X坐标
     * @param y                    Y坐标
     * @param addr                    地址
     * @param cityCode                    城市代码
     * @param extraParts             上传照片的集合
     * @return
     */

    @Multipart
    @POST("JTbao/service/addRoadCondition.htm")
    Observable<BaseResponse> addRoadCondition(@Part("sessionKey") RequestBody sessionKey,
                                              @Part("content") RequestBody content,
                                              @Part("type") RequestBody type,
                                              @Part("x") RequestBody x,
                                              @Part("y") RequestBody y,
                                              @Part("addr") RequestBody addr,
                                              @Part("cityCode") RequestBody cityCode,
                                              @PartMap Map<String, RequestBody> extraParts);

    /**
     * 提交反馈意见
     * @param sessionKey   sessionKey                     用户标识
     * @param content     content               反馈意见
     * @return
     */

    @GET("JTbao/service/feedback.htm")
    Observable<BaseResponse> getFeedback(@Query("sessionKey") String sessionKey,
                                         @Query("content") String content);
    /**
     * 获取我的反馈列表数据
     * @param sessionKey                     用户标识
     * @return
     */
    @GET("JTbao/service/getMyFeedbackList.htm")
    Observable<MyFeedbackListResponse> getMyFeedbackList(@Query("sessionKey") String sessionKey);




    /**
     *获取事件记录详情
     * @param sessionKey                 用户key
     * @param eventId                      事件id
     * @return
     */
    @GET("JTbao/service/getEventRecord.htm")
    Observable<EventRecordResponse>getEventRecord(@Query("sessionKey") String sessionKey,@Query("eventId") String eventId);




    /**
     *获取事件列表
     * @param sessionKey                 用户key
     * @return
     */
    @GET("JTbao/service/getEventList.htm")
    Observable<EventListResponse>getEventList(@Query("sessionKey") String sessionKey);




    /**
     *获取区域当前路况信息
     * @param areaId                 区域id
     * @return
     */
    @GET("JTbao/service/getAreaTrafficInfo.htm")
    Observable<AreaTrafficInfoResponse>getAreaTrafficInfo(@Query("areaId") String areaId );



    /**
     *获取区域未来路况信息
     * @param areaId                 区域id
     * @param areaTime                       区域时间
     * @return
     */
    @GET("JTbao/service/getAreaFutureInfo.htm")
    Observable<AreaTrafficInfoResponse>getAreaFutureInfo(@Query("areaId") String areaId ,@Query("areaTime") String areaTime);

    /**
     * 添加车辆信息
     * @param sessionKey                 用户key
     * @param carInfo                      车辆信息实体类对象
     * @return
     */
    @Multipart
    @POST("JTbao/service/addCarInfo.htm")
    Observable<BaseResponse> addCarInfo(@Part("sessionKey") RequestBody sessionKey, @Part("carInfo") CarInfo carInfo);


    /**
     *删除车辆信息
     * @param sessionKey                 用户key
     * @param hphm                      车牌号
     * @return
     */
    @GET("JTbao/service/deleteCarInfo.htm")
    Observable<BaseResponse> deleteCarInfo(@Query("sessionKey") String sessionKey,@Query("hphm") String hphm);
    /**
     *设置默认车辆
     * @param sessionKey                 用户key
     * @param recId                      车辆id
     * @param isDefault                      是否是默认车辆
     * @return
     */
    @GET("JTbao/service/setDefaultCar.htm")
    Observable<BaseResponse> setDefaultCar(@Query("sessionKey") String sessionKey,@Query("recId") String recId,@Query("isDefault") String isDefault);

    /**
     *上报工单信息
     * @param sessionKey                     用户key
     * @param reportJson                             上报工单信息
     * @param imageSrcs                              上传图片的集合

     * @return
     */
    @Multipart
    @POST("JTbao/service/reportWorkorder.htm")
    Observable<BaseResponse> reportWorkorder(@Part("sessionKey") RequestBody sessionKey, @Part("reportJson") WorkorderInfo reportJson, @Part("imageSrcs") RequestBody imageSrcs);


    /**
     *上报积水
     * @param sessionKey                     用户key
     * @param reportJson                             上报路段积水信息
     * @param imageSrcs                              上传图片的集合

     * @return
     */
    @Multipart
    @POST("JTbao/service/reportWaterlogging.htm")
    Observable<BaseResponse> reportWaterlogging(@Part("sessionKey") RequestBody sessionKey, @Part("reportJson") WaterLoggingInfo reportJson, @Part("imageSrcs") RequestBody imageSrcs);


    /**
     * 上报假牌车辆
     * @param sessionKey                     用户key
     * @param reportJson                             上报车辆信息
     * @param imageSrcs                              上传图片的集合

     * @return
     */
    @Multipart
    @POST("JTbao/service/reportFalseCarNumber.htm")
    Observable<BaseResponse> reportFalseCarNumber(@Part("sessionKey") RequestBody sessionKey, @Part("reportJson") FalseCarNumber reportJson, @Part("imageSrcs") RequestBody imageSrcs);

    /**
     * 上报违章
     * @param sessionKey                     用户key
     * @param reportJson                             上报违章信息
     * @param imageSrcs                              上传图片的集合

     * @return
     */
    @Multipart
    @POST("JTbao/service/addIllegalReport.htm")
    Observable<BaseResponse> addIllegalReport(@Part("sessionKey") RequestBody sessionKey, @Part("reportJson") ReportJson reportJson, @Part("imageSrcs") RequestBody imageSrcs);

    /**
     * 获取范围内道路信息
     * @param sessionKey                     用户key

     * @return
     */
    @GET("JTbao/service/inRangeRoadInfo.htm")
    Observable<GetInRangeRoadInfoResponse> getInRangeRoadInfo(@Query("sessionKey") String sessionKey,
                                                              @Query("districtId") String districtId,
                                                              @Query("xPoint") String xPoint1,
                                                              @Query("yPoint") String yPoint1,
                                                              @Query("xPoint") String xPoint2,
                                                              @Query("yPoint") String yPoint2,
                                                              @Query("level") String level);
    /**
     *获取某城市加油站信息
     *@param sessionKey 用户key
     *@param cityCode 城市编码
     * @return
     */
    @GET("JTbao/service/cityGas.htm")
    Observable<GetCityGasResponse> cityGas(@Query("sessionKey") String sessionKey,
                                                                   @Query("cityCode") String cityCode);
    /**
     *获取某城市加油站数量信息
     *@param sessionKey 用户key
     *@param cityCode 城市编码
     * @return
     */
    @GET("JTbao/service/getCityGasNum.htm")
    Observable<GetCityGasResponse> getCityGasNum(@Query("sessionKey") String sessionKey,
                                                 @Query("cityCode") String cityCode);

    /**
     * 获取场站信息
     * @param xPoint                     经度

     * @param yPoint                     纬度

     * @param cityCode                     城市编码

     * @return
     */
    @GET("JTbao/service/getDeportInfo.htm")
    Observable<getDeportInfoResponse> getDeportInfo(@Query("cityCode") String cityCode,
                                                                      @Query("xPoint") String xPoint,
                                                                      @Query("yPoint") String yPoint);


    /**
     * 搜索场站
     * @param deportName                     场站名称

     * @return
     */
    @GET("JTbao/service/getMateDeportInfo.htm")
    Observable<GetMateDeportInfoResponse> getMateDeportInfo(@Query("cityCode") String cityCode,
                                                            @Query("deportName") String deportName,
                                                            @Query("xPoint") String xPoint,
                                                            @Query("yPoint") String yPoint);

    /**
     * 获取场站剩余数量
     * @param deportId                     场站id

     * @return
     */
    @GET("JTbao/service/getDeportRestNum.htm")
    Observable<getDeportRestNumResponse> getDeportRestNum(@Query("deportId") String deportId);



    /**
     * 搜索道路信息
     * @param cityCode                     城市编码

     * @param roadName                     道路名称

     * @return
     */
    @GET("JTbao/service/getMateRoadInfo.htm")
    Observable<GetMateRoadInfoResponse> getMateRoadInfo(@Query("sessionKey") String sessionKey,
                                                        @Query("cityCode") String cityCode,
                                                        @Query("roadName") String roadName);

    /**
     * 搜索路口信息
     * @param cityCode                     城市编码

     * @param roadCrossName                     路口名称

     * @return
     */
    @GET("JTbao/service/getMateRoadCross.htm")
    Observable<MateRoadCrossResponse> getMateRoadCross(@Query("sessionKey") String sessionKey,
                                                       @Query("cityCode") String cityCode,
                                                       @Query("roadCrossName") String roadCrossName);

    /**
     * 设置车辆搬离状态
     * @param rec_ID                车辆记录id

     * @param state                是否搬离

     * @return
     */
    @GET("JTbao/service/setCarMoveState.htm")
    Observable<BaseResponse> setCarMoveState(@Query("rec_ID") String rec_ID, @Query("state") String state);


    /**
     *车辆搬离
     * @param sessionKey                 用户key
     * @param carNo                      车牌号
     * @return
     */
    @GET("JTbao/service/carRemove.htm")
    Observable<BaseResponse> getCarRemove(@Query("sessionKey") String sessionKey,
                                          @Query("carNo") String carNo,
                                          @Query("addr") String addr,
                                          @Query("numType") String numType,
                                          @Query("userIp") String userIp,
                                          @Query("phoneType") String phoneType,
                                          @Query("x") String x,
                                          @Query("y") String y);


    /**
     *获取车辆停放记录列表
     * @param sessionKey                 用户key
     * @return
     */
    @GET("JTbao/service/getCarParkRecordList.htm")
    Observable<getParkingFindInfoResponse>getgetCarParkRecordList(@Query("sessionKey") String sessionKey);

    /**
     *新增车辆停放记录
     * @param sessionKey                 用户key
     * @param x                     x坐标
     * @param y                     y坐标
     * @param address                    停车位置
     * @param remindTime                      提醒时间
     * @param remark                      备注
     * @param parkTime                      停车时间
     * @return
     */
    @GET("JTbao/service/addCarParkRecord.htm")
    Observable<addParkingFindInfoResponse>getaddCarParkRecord(@Query("sessionKey") String sessionKey,
                                                              @Query("x") String x,
                                                              @Query("y") String y,
                                                              @Query("address") String address,
                                                              @Query("remindTime") String remindTime,
                                                              @Query("remark") String remark,
                                                              @Query("parkTime") String parkTime);
    /**
     *修改车辆停放记录
     * @param sessionKey                 用户key
     * @param rec_ID                     记录id
     * @param x                     x坐标
     * @param y                     y坐标
     * @param address                    停车位置
     * @param remindTime                      提醒时间
     * @param remark                      备注
     * @return
     */
    @GET("JTbao/service/changeCarParkRecord.htm")
    Observable<changeParkingFindInfoResponse>getchangeCarParkRecord(@Query("sessionKey") String sessionKey,
                                                                    @Query("rec_ID") String rec_ID,
                                                                    @Query("x") String x,
                                                                    @Query("y") String y,
                                                                    @Query("address") String address,
                                                                    @Query("remindTime") String remindTime,
                                                                    @Query("remark") String remark
                                                                    );
    /**
     *删除车辆停放记录
     * @param rec_ID                     记录id
     * @return
     */
    @GET("JTbao/service/deleteCarParkRecord.htm")
    Observable<deleteParkingFindInfoResponse>getdeleteCarParkRecord(@Query("rec_ID") String rec_ID);

    /**
     *我的违章列表
     * @param sessionKey                 用户key
     * @return
     */
    @GET("JTbao/service/getIllegalReportList.htm")
    Observable<IllegalReportListResponse>getIllegalReportList(@Query("sessionKey") String sessionKey);

    /**
     *根据ID获取我的违章详情
     * @param sessionKey                 用户key
     * @return
     */
    @GET("JTbao/service/getIllegalReportByID.htm")
    Observable<IllegalReportInfoResponse>getIllegalReportByID(@Query("sessionKey") String sessionKey,@Query("reportId") String reportId);


    /**
     *账号注销
     * @param sessionKey                 用户key
     * @return
     */
    @GET("JTbao/service/cancellation.htm")
    Observable<BaseResponse> cancellation(@Query("sessionKey") String sessionKey);
    /**
     *获取道路播报音频信息
     * @param sessionKey                 用户key
     * @param xPoint                 地点坐标、经度
     * @param yPoint                 地点坐标、纬度
     * @return
     */
    @GET("JTbao/service/getRoadBroadcast.htm")
    Observable<RoadBroadcastResponse> getRoadBroadcast(@Query("sessionKey") String sessionKey,
                                                       @Query("xPoint") String xPoint,
                                                       @Query("yPoint")String yPoint);

    /**
     * 新版本检测
     * @param version                 版本号
     * @param sysType                 客户端系统类型
     * @return
     */
    @GET("JTbao/service/versionCheck.htm")
    Observable<GetVersionCheckResponse> getVersionCheck(@Query("version") String version, @Query("sysType") String sysType);

    /**
     * 记录功能访问
     * @param sessionKey                 用户key
     * @param funCode                 功能编码
     * @param sysType                 客户端系统类型
     * @return
     */
    @GET("JTbao/service/addFunAccess.htm")
    Observable<BaseResponse> addFunAccess(@Query("sessionKey") String sessionKey, @Query("funCode") String funCode, @Query("sysType") String sysType);

    /**
     * 获取限行信息
     * @param cityCode                 城市编码
     * @return
     */
    @GET("JTbao/service/getLimitInfo.htm")
    Observable<LimitInfoResponse> getLimitInfo(@Query("cityCode") String cityCode);

    /**
     * 获取首页按钮配置信息
     * @param cityCode                 城市编码
     * @param sessionKey                 用户key
     * @return
     */
    @GET("JTbao/service/getIndexConfInfo.htm")
    Observable<GetIndexConfInfoResponse> getIndexConfInfo(@Query("sessionKey") String sessionKey,@Query("cityCode") String cityCode);
    /**
     * 获取字典
     * @param dicType                 字典类型
     * @return
     */
    @GET("JTbao/service/getDictionaryType.htm")
    Observable<DictionaryTypeResponse> getDictionaryType(@Query("dicType") String dicType);

    /**
     * 获取天气信息
     * @param cityCode        城市编码
     * @return
     */
    @GET("JTbao/service/getWeatherInfo.htm")
    Observable<WeatherInfoResponse> getWeatherInfo(@Query("cityCode") String cityCode);


    /**
     * 获取充电桩数据列表
     * @param sessionKey        用户key
     * @param x        坐标x
     * @param y        坐标y
     * @param cityCode        城市编码
     * @param stationName        充电站名称搜索关键字
     * @return
     */

    @GET("JTbao/service/chargingStation/getList.htm")
    Observable<ChargingPileResponse> getList(@Query("sessionKey") String sessionKey,
                                             @Query("x") String x,
                                             @Query("y") String y,
                                             @Query("cityCode") String cityCode,
                                             @Query("stationName") String stationName);

    /**
     * 获取是否通知状态
     * @param sessionKey        用户key
     * @return
     */
    @GET("JTbao/service/reservation/getIsInform.htm")
    Observable<IsInformResponse> getIsInform(@Query("sessionKey") String sessionKey);

    /**
     * 查询违法处理记录列表
     * @param sessionKey        用户key
     * @return
     */
    @GET("JTbao/service/correction/getList.htm")
    Observable<IllegalReviewRecordListResponse>getIllegalReviewRecordList(@Query("sessionKey") String sessionKey);

    /**
     * 查看违法处理记录详情
     * @param sessionKey        用户key
     * @param illegalCorrectionId        违法处理id
     * @return
     */
    @GET("JTbao/service/correction/getDetail.htm")
    Observable<IllegalReviewRecordDetailResponse>getIllegalReviewRecordDetail(@Query("sessionKey") String sessionKey,@Query("illegalCorrectionId") String illegalCorrectionId);



    /**
     * 查询违法纠违记录列表
     * @param sessionKey        用户key
     * @return
     */

    @GET("JTbao/service/correction/getList.htm")
    Observable<IllegalCorrectRecordListResponse> getIllegalCorrectRecordList(@Query("sessionKey") String sessionKey);

    /**
     * 查看违法纠违记录详情
     * @param sessionKey        用户key
     * @param illegalCorrectionId        违法纠违id
     * @return
     */

    @GET("JTbao/service/correction/getDetail.htm")
    Observable<IllegalCorrectRecordDetailResponse> getIllegalCorrectRecordDetail(@Query("sessionKey") String sessionKey,@Query("illegalCorrectionId") String illegalCorrectionId);


    /**
     * 新增违法纠违记录
     * @param sessionKey        用户key
     * @param carNumber        车牌号
     * @param carNumberType        车牌号类型
     * @param phone        电话
     * @param idNumber        身份证号
     * @param name        姓名
     * @param data        实体类
     * @return
     */
    @Multipart
    @POST("JTbao/service/correction/addIllegalCorrection.htm")
    Observable<BaseResponse> addIllegalCorrection(@Part("sessionKey") RequestBody sessionKey,
                                                  @Part("carNumber") RequestBody carNumber,
                                                  @Part("carNumberType")RequestBody carNumberType,
                                                  @Part("phone")RequestBody phone,
                                                  @Part("idNumber")RequestBody idNumber,
                                                  @Part("name")RequestBody name,
                                                  @Part("data") List<IllegalCorrection> data);

    /**
     * 新增违法纠违记录
     * @param sessionKey        用户key
     * @param carNumber        车牌号
     * @param carNumberType        车牌号类型
     * @param phone        电话
     * @param data        实体类
     * @return
     */
    @Multipart
    @POST("JTbao/service/correction/addIllegalCorrection.htm")
    Observable<BaseResponse> addIllegalCorrection(@Part("sessionKey") RequestBody sessionKey,
                                                  @Part("carNumber") RequestBody carNumber,
                                                  @Part("carNumberType")RequestBody carNumberType,
                                                  @Part("phone")RequestBody phone,
                                                  @Part("data") List<IllegalCorrection> data);
    /**
     * 查看纠违按钮红色提示状态
     * @param sessionKey        用户key
     * @return
     */
    @GET("JTbao/service/correction/getIsRead.htm")
    Observable<IsCorrectReadResponse> getIsRead(@Query("sessionKey") String sessionKey);


    /**
     * 查询道路列表信息
     * @param cityCode        城市编码
     * @param querytype        查询类型
     * @param level        道路等级
     * @param dataTime        查询时间
     *
     */
    @GET("JTbao/service/roadInfoList.htm")
    Observable<LoadinfolistResponse> getRoadInfoList(@Query("cityCode") String cityCode,
                                                     @Query("querytype") String querytype,
                                                     @Query("level") String level,
                                                     @Query("dataTime") String dataTime);

    /**
     * 获取停车预约列表
     * @param sessionKey        用户key
     */
    @GET("JTbao/service/parkingApplyFor/getParkingApplyForList.htm")
    Observable<ParkingApplyForListResponse> getParkingApplyForList(@Query("sessionKey") String sessionKey);

    /**
     * 获取停车预约列表详情
     * @param sessionKey        用户key
     * @param id        停车预约列表id
     */
    @GET("JTbao/service/parkingApplyFor/getParkingApplyForDetail.htm")
    Observable<ParkingApplyForDetailResponse> getParkingApplyForDetail(@Query("sessionKey") String sessionKey, @Query("id") String id);

    /**
     * 添加停车预约记录
     * @param sessionKey        用户key
     * @param unitName        单位名称
     * @param unitPeople        单位联系人
     * @param unitPeoplePhone        单位联系人电话
     * @param region        行政区域划分
     * @param materials        相关材料
     */
    @GET("JTbao/service/parkingApplyFor/addParkingApplyFor.htm")
    Observable<BaseResponse> addParkingApplyFor(@Query("sessionKey") String sessionKey,
                                                @Query("unitName") String unitName,
                                                @Query("unitPeople") String unitPeople,
                                                @Query("unitPeoplePhone") String unitPeoplePhone,
                                                @Query("region") String region,
                                                @Query("materials") String materials);

    /**
     * 获取外部模块跳转信息
     * @param sessionKey      用户key
     * @param  module         模块
     * @return
     */

    @GET("JTbao/service/external/tiaozhuan.htm")
    Observable<TiaoZhuanResponse>tiaozhuan(@Query("sessionKey") String sessionKey, @Query ("module") String module);

    /**
     * 获取查账申请列表
     * @param sessionKey      用户key
     * @return
     */

    @GET("JTbao/service/checkAccount/getCheckAccountList.htm")
    Observable<CheckFeeApplyForListResponse>CheckFeeApplyForList(@Query ("sessionKey") String sessionKey);
    /**
     *
     * @param idCard               身份证号码
     * @param name               姓名
     * @param phone     车主电话
     * @param carNumber  车牌号
     * @param carNumberType  车牌类型
     * @param illegalTime  违法时间
     * @param disposeCount  次数
     *
     */

    @GET("JTbao/service/checkAccount/addCheckAccount.htm")
    Observable<BaseResponse>addCheckAccount(@Query ("sessionKey") String sessionKey,@Query ("idCard") String idCard,@Query ("name") String name,@Query ("phone") String phone,
                                            @Query ("carNumber") String carNumber,@Query ("carNumberType") String carNumberType,@Query ("illegalTime") String illegalTime,@Query ("disposeCount") String disposeCount
    );

    /**
     *
     * @param sessionKey               用户key
     * @param id               记录id
     */

    @GET("JTbao/service/checkAccount/getCheckAccountDetail.htm")
    Observable<CheckAccountDetailResponse>getCheckAccountDetail(@Query ("sessionKey") String sessionKey,@Query ("id") String id);

    /**
     *
     * @param sessionKey               用户key
     * @param unitId               单位id
     * @param isBackups               是否备份 0=否,1=是

     */
    @GET("JTbao/service/unit/getConstructionApplyForList.htm")
    Observable<ConstructionApplyForListResponse>getConstructionApplyForList(@Query ("sessionKey") String sessionKey,@Query ("unitId") String unitId, @Query ("isBackups") String isBackups
    );
    /**
     *
     * @param sessionKey               用户key
     * @param recordId               施工申请id
     *
     */
    @GET("JTbao/service/unit/getConstructionApplyForDetail.htm")
    Observable<ConstructionApplyForDetailResponse>getConstructionApplyForDetail(@Query ("sessionKey") String sessionKey,@Query ("recordId") String recordId);
    /**
     *
     * @param sessionKey               用户key
     * @param id               施工申请id
     * @param unitId               登录单位id
     * @param ownerUnit               委托单位
     * @param ownerPeople               委托联系人
     * @param ownerPeopleTel               委托联系人电话
     * @param contactUnit               我方联系单位
     * @param contactPeople               我方联系人
     * @param contactPeopleTel               我方联系人电话
     * @param contactType               委托联系人证件类型
     * @param region               辖区民警中队
     * @param projectName               工程名称
     * @param road               需占道路
     * @param beginTime               施工开始时间
     * @param endTime               施工结束时间
     * @param securityPeopleNum               安全协管员数量
     * @param securityPeopleRemark               安全协管员备注
     * @param isBackups               是否备份 0=否,1=是
     * @param state               是否提交 0=否,1=是

 */
    @GET("JTbao/service/unit/addConstructionApplyFor.htm")
    Observable<ConstructionResponse>addConstructionApplyForBasicInfo(@Query ("sessionKey") String sessionKey,@Query ("id") String id
                                            ,@Query ("unitId") String unitId
                                            ,@Query ("ownerUnit") String ownerUnit
                                            ,@Query ("ownerPeople") String ownerPeople
                                            ,@Query ("ownerPeopleTel") String ownerPeopleTel
                                            ,@Query ("contactUnit") String contactUnit
                                            ,@Query ("contactPeople") String contactPeople
                                            ,@Query ("contactPeopleTel") String contactPeopleTel
                                            ,@Query ("contactType") String contactType
                                            ,@Query ("region") String region
                                            ,@Query ("projectName") String projectName
                                            ,@Query ("road") String road
                                            ,@Query ("beginTime") String beginTime
                                            ,@Query ("endTime") String endTime
                                            ,@Query ("securityPeopleNum") String securityPeopleNum
                                            ,@Query ("securityPeopleRemark") String securityPeopleRemark
                                            ,@Query ("isBackups") String isBackups
                                            ,@Query ("state") String state
    );
    /**
     *
     * @param sessionKey               用户key
     * @param id               施工申请id
     * @param x               经度
     * @param y               纬度
     * @param address               方位
     * @param addressRemark               方位描述
     * @param isBackups               是否备份 0=否,1=是
     * @param state               是否提交 0=否,1=是

     */
    @GET("JTbao/service/unit/addConstructionApplyFor.htm")
    Observable<BaseResponse>addConstructionApplyForAnnexFirst(@Query ("sessionKey") String sessionKey,@Query ("id") String id
            ,@Query ("x") String x
            ,@Query ("y") String y
            ,@Query ("address") String address
            ,@Query ("addressRemark") String addressRemark
            ,@Query ("isBackups") String isBackups
            ,@Query ("state") String state);
    
    /**
     *
     * @param sessionKey               用户key
     * @param id               施工申请id
     * @param acceptFile               受理意见书
     * @param isBackups               是否备份 0=否,1=是
     * @param state               是否提交 0=否,1=是

     */
    @GET("JTbao/service/unit/addConstructionApplyFor.htm")
    Observable<BaseResponse>addConstructionApplyForAnnexSecond(@Query ("sessionKey") String sessionKey,@Query ("id") String id
           ,@Query ("acceptFile") String acceptFile
            ,@Query ("isBackups") String isBackups
            ,@Query ("state") String state
    );

    /**
     *
     * @param sessionKey               用户key
     * @param id               施工申请id
     * @param trafficFile               交通组织文件
     * @param trafficRemark               交通组织备注
     * @param isBackups               是否备份 0=否,1=是
     * @param state               是否提交 0=否,1=是

     */
    @GET("JTbao/service/unit/addConstructionApplyFor.htm")
    Observable<BaseResponse>addConstructionApplyForAnnexThird(@Query ("sessionKey") String sessionKey,@Query ("id") String id
            ,@Query ("trafficFile") String trafficFile
            ,@Query ("trafficRemark") String trafficRemark
            ,@Query ("isBackups") String isBackups
            ,@Query ("state") String state
    );
    /**
     *
     * @param sessionKey               用户key
     * @param id               施工申请id
     * @param isMiningRoad               是否开挖道路
     * @param constructionFile               施工文件
     * @param isBackups               是否备份 0=否,1=是
     * @param state               是否提交 0=否,1=是

     */
    @GET("JTbao/service/unit/addConstructionApplyFor.htm")
    Observable<BaseResponse>addConstructionApplyForAnnexFourth(@Query ("sessionKey") String sessionKey,@Query ("id") String id
            ,@Query ("isMiningRoad") String isMiningRoad
            ,@Query ("constructionFile") String constructionFile
            ,@Query ("isBackups") String isBackups
            ,@Query ("state") String state
    );
    /**
     *
     * @param sessionKey               用户key
     * @param id               施工申请id
     * @param isSecurityPeople               是否安排安全协管
     * @param securityPeopleFile               安全协管文件
     * @param isBackups               是否备份 0=否,1=是
     * @param state               是否提交 0=否,1=是

     */
    @GET("JTbao/service/unit/addConstructionApplyFor.htm")
    Observable<BaseResponse>addConstructionApplyForAnnexFifth(@Query ("sessionKey") String sessionKey,@Query ("id") String id
            ,@Query ("isSecurityPeople") String isSecurityPeople
            ,@Query ("securityPeopleFile") String securityPeopleFile
            ,@Query ("isBackups") String isBackups
            ,@Query ("state") String state
    );
    /**
     *
     * @param sessionKey               用户key
     * @param phone               手机号

     */
    @GET("JTbao/service/unit/getIdentifyCode.htm")
    Observable<BaseResponse>getUnitIdentifyCode(@Query ("sessionKey") String sessionKey,
                                                @Query ("phone") String phone);
    /**
     *
     * @param oldPassword               旧密码
     * @param password               新密码
     * @param id               id
     * @param sessionKey               sessionKey

     */
    @GET("JTbao/service/unit/resetPassword.htm")
    Observable<BaseResponse>unitResetPassword(@Query ("sessionKey") String sessionKey,
                                              @Query ("id") String id,
                                              @Query ("oldPassword") String oldPassword,
                                              @Query ("password") String password);
    /**
     *
     * @param sessionKey               登录标志
     * @param securityCode               登录名

     */
    @GET("JTbao/service/unit/login.htm")
    Observable<UnitLoginResponse>unitLogin(@Query ("sessionKey") String sessionKey,
                                           @Query ("name") String securityCode,
                                           @Query ("password") String password
    );
    /**
     * 获取单位账号信息
     * @param sessionKey               用户标识
     */
    @GET("JTbao/service/unit/getUnitAccountInfo.htm")
    Observable<UnitAccountInfoResponse>getUnitAccountInfo(@Query ("sessionKey") String sessionKey);
    /**
     *
     * @param sessionKey               用户标识
     * @param code               验证码
     * @param  unitName     单位名
     * @param  unitAddress  单位地址
     * @return
     */

    @GET("JTbao/service/unit/register.htm")
    Observable<BaseResponse> unitRegister(@Query("sessionKey") String sessionKey,
                                          @Query("code") String code,
                                          @Query("unitName") String unitName,
                                          @Query("unitAddress") String unitAddress,
                                          @Query("unitTel") String unitTel,
                                          @Query("socialCreditCode") String socialCreditCode,
                                          @Query("unitRepresentative") String unitRepresentative,
                                          @Query("unitRepresentativePhone") String unitRepresentativePhone,
                                          @Query("accountManager") String accountManager,
                                          @Query("accountManagerPhone") String accountManagerPhone,
                                          @Query("businessLicenseSrc") String businessLicenseSrc,
                                          @Query("representativeFrontSrc") String representativeFrontSrc,
                                          @Query("representativeBackSrc") String representativeBackSrc
                                       );
    /**
     *获取确认码
     * @param sessionKey     用户key
     * @param eventCode      记录id
     * @return
     */

    @GET("JTbao/service/getConfirmCode.htm")
    Observable<BaseResponse> getConfirmCode(@Query("sessionKey") String sessionKey,
                                            @Query("recId") String eventCode);


    /**
     *获取处警状态
     * @param sessionKey     用户key
     * @param eventId      事件id
     * @return
     */

    @GET("JTbao/service/getDealPoliceState.htm")
    Observable<DealPoliceResponse> getDealPoliceState(@Query("sessionKey") String sessionKey,
                                                      @Query("eventId") String eventId);


    /**
     * 新增事件
     * @param sessionKey                     用户key
     * @param eventPlams                             事件基本信息
     * @param eventCars                              事件关联车辆信息
     * @param mediaSrcs                              上传图片的集合
     * @param dealType                               处理方式
     * @return
     */
    @Multipart
    @POST("JTbao/service/recordNewEvent.htm")
    Observable<RecordNewEventResponse> recordNewEvent(@Part("sessionKey") RequestBody sessionKey,
                                                      @Part("eventPlams") EventPlams eventPlams,
                                                      @Part("eventCars") List<EventInfoCars> eventCars,
                                                      @Part("imageSrcs") RequestBody mediaSrcs,
                                                      @Part("dealType") RequestBody dealType);

    /**
     * 事件确认
     * @param sessionKey                用户Key
     * @param eventPlams                事件Id
     * @param eventCars                 确认码
     * @return
     */
    @Multipart
    @POST("JTbao/service/eventConfirm.htm")
    Observable<BaseResponse> eventConfirm(@Part("sessionKey") RequestBody sessionKey, @Part("eventId") RequestBody eventPlams, @Part("eventCode") List<EventCode> eventCars);

    /**
     * 取消事件
     * @param sessionKey                用户Key
     * @param eventId                   事件Id
     * @return
     */
    @GET("JTbao/service/cancelEvent.htm")
    Observable<BaseResponse> cancelEvent(@Query("sessionKey") String sessionKey, @Query("eventId") String eventId);

    /**
     * 撤销事件
     * @param sessionKey                用户Key
     * @param eventId                   事件Id
     * @param dealType                  处理方式
     * @return
     */
    @GET("JTbao/service/revokeEvent.htm")
    Observable<BaseResponse> revokeEvent(@Query("sessionKey") String sessionKey, @Query("eventId") String eventId, @Query("dealType") String dealType);

    /**
     * 事件确认
     * @param sessionKey                用户Key
     * @param eventId                   事件Id
     * @return
     */
    @GET("JTbao/service/goConfirm.htm")
    Observable<BaseResponse> goConfirm(@Query("sessionKey") String sessionKey, @Query("eventId") String eventId);

    /**
     * 补充车辆信息
     * @param sessionKey                用户Key
     * @param eventId                   事件Id
     * @param eventCars                 事件关联车辆信息
     * @return
     */
    @Multipart
    @POST("JTbao/service/improveEventCars.htm")
    Observable<BaseResponse> improveEventCars(@Part("sessionKey") RequestBody sessionKey, @Part("eventId") RequestBody eventId, @Part("eventCars") List<EventInfoCars> eventCars);

    /**
     * 查询路况积分
     * @param sessionKey                用户Key
     * @return
     */
    @GET("JTbao/service/integralCheckTraffic.htm")
    Observable<BaseResponse> integralCheckTraffic(@Query("sessionKey") String sessionKey);

    /**
     * 新增或删除关注路段
     * @param sessionKey                用户Key
     * @param roadId                    道路编码
     * @param interestState             状态
     * @param cityCode                  城市代码
     * @param roadType                  道路类型
     * @return
     */
    @GET("JTbao/service/megerInterestedRoad.htm")
    Observable<MegerInterestedRoadResponse> megerInterestedRoad(@Query("sessionKey") String sessionKey,
                                                                @Query("roadId") String roadId,
                                                                @Query("interestState") String interestState,
                                                                @Query("cityCode") String cityCode,
                                                                @Query("roadType") String roadType);

    /**
     * 快速处理积分
     * @param sessionKey                用户Key
     * @return
     */
    @GET("JTbao/service/integralRapidProcessing.htm")
    Observable<BaseResponse> integralRapidProcessing(@Query("sessionKey") String sessionKey);

    /**
     * 分享积分
     * @param sessionKey                用户Key
     * @return
     */
    @GET("JTbao/service/integralShare.htm")
        Observable<BaseResponse> integralShare(@Query("sessionKey") String sessionKey);

}
