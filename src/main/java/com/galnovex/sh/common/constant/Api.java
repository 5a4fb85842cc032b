package com.galnovex.sh.common.constant;

/**
 * Holds only static members, all read as Api.NAME. The path constants are final Strings set from
 * literals, so javac copies their text into each class that reads them. After editing one, those
 * reading classes must be recompiled too, not only this class.
 */
public class Api {

    public static String HTTP_BASE_URL = "http://app-test.example/";

    /**
     * 发送短信验证码
     */
    public static final String SEND_MSG = "api/auth/login/sendSms";

    /**
     * 更新用户信息
     */
    public static final String UPDATE_USER = "api/auth/login/updateUser";

    /**
     * 验证手机验证码
     */
    public static final String CHECK_SMS_CODE = "api/auth/login/checkSMSCode";
    /**
     * 获取验证码
     */
    public static final String GET_VERIFY = "api/auth/login/getVerify";
    /**
     * 刷新验证码
     */
    public static final String REFRESH_VERIFY_CODE = "api/auth/login/refreshVerification";
    /**
     * 账号登录
     */
    public static final String ACCOUNT_LOGIN = "api/auth/login";
    /**
     * Has no Javadoc. It sits beside ACCOUNT_LOGIN, whose path api/auth/login is also the prefix
     * of every other auth login path here. ACCOUNT_LOGIN therefore names the bare endpoint, and
     * this constant names a sub-path of it.
     */
    public static final String ACCOUNT_BIG_LOGIN = "api/auth/login/bigLogin";
    /**
     * 账号登录-修改角色
     */
    public static final String ACCOUNT_LOGIN_DETAIL = "api/auth/login/detail";
    /**
     * 修改密码
     */
    public static final String UPDATE_PASSWORD = "api/auth/login/updatePassword";
    /**
     * 忘记密码
     */
    public static final String MODIFY_PWD = "api/auth/login/modifyPwd";

    /**
     * 获取车系
     */
    public static final String CET_CAR_SERIES = "api/basedata/model/allSeries";
    /**
     * 根据车系获取颜色
     */
    public static final String CET_CAR_COLOR = "api/basedata/model/getColorBySeriesId";
    /**
     * 根据车系获取车型
     */
    public static final String CET_CAR_TYPE = "api/basedata/model/getModelBySeriesId";
    /**
     * 文件上传
     */
    public static final String UPLOAD = "api/basedata/upload";

    //-----------------------待办任务-------------------------

    /**
     * 名单分配--运营经理视图
     */
    public static final String CET_MANAGER_LIST = "api/sale/clue/clueManagerView";
    /**
     * 名单分配--配置视图
     */
    public static final String CET_CLUE_DISTRIBUTE_LIST = "api/sale/clue/clueView";


    /**
     * 名单转移
     */
    public static final String CET_TRANSFER_LIST = "api/sale/clue/clueTransferList";
    /**
     * 申请终端专员人员列表
     */
    public static final String ALLOCATION_TELSALER_LIST =
            "api/sale/clue/allocationTelsalerList";
    /**
     * 线索详情
     */
    public static final String CLUE_DETAIL = "api/sale/clue/clueDetail";
    /**
     * 运营人员列表
     */
    public static final String PERSON_LIST = "api/sale/clue/personList";
    /**
     * 员工列表
     */
    public static final String CET_EMPLOYEE_LIST = "api/sale/clue/employeeList";
    /**
     * 批量分配名单
     */
    public static final String CLUE_DSITRIBUTE = "api/sale/clue/clueDistribute";
    /**
     * 运营转移
     */
    public static final String SET_CLUE = "api/sale/clue/setClue";
    /**
     * 外拓查重
     */
    public static final String ADDCLUETOCHECKMOBILE = "api/sale/clue/addClueToCheckMobile";
    /**
     * 运营释放名单
     */
    public static final String REJECTE_TRACK = "api/sale/clue/rejecteTrack";
    /**
     * 名单分配--增加线索接口
     */
    public static final String ADD_CLUE_RECORD = "api/sale/clue/addClueRecord";
    /**
     * 名单分配--编辑线索接口
     */
    public static final String EDIT_CLUE_RECORD = "api/sale/clue/editClueRecord";
    /**
     * 终审-线索跟进记录-查询电询顾问和销售顾问
     */
    public static final String SELECT_CLUE_DIS = "api/sale/clue/selectClueDis";
    /**
     * 终审-线索跟进记录
     */
    public static final String EXAMINE_DEFEATE_CLUE = "api/sale/clue/examineDefeateClue";
    /**
     * 首页待办任务展示
     */
    public static final String HOME_PAGE_REPORT = "api/sale/clue/homePageReport";

    //----------------------首页-------------------------------

    /**
     * ========================================================
     * 退出登录
     */
    public static final String LOGOUT = "api/auth/login/logout";
    /**
     * 经理库存信息 -- 车系信息
     */
    public static final String MANAGER_INVENTORY = "api/app/order/stock/selectCarLineInfo";
    /**
     * 经理库存信息 -- 车型筛选
     */
    public static final String MANAGER_INVENTORY_TYPE_LIST = "api/app/order/stock/selectCarTypeList";
    /**
     * 经理库存信息 -- 颜色筛选
     */
    public static final String MANAGER_INVENTORY_COLOR_LIST = "api/app/order/stock/selectColorList";
    /**
     * 经理下的库存列表信息和详细信息
     */
    public static final String MANAGER_INVENTORY_TYPE_INFO = "api/app/order/stock/selectCarTypeInfo";

    /**
     * 销售单列表
     */
    public static final String MANAGER_ORDER_LIST = "api/app/order/salesorder/selectOrder";
    /**
     * 销售单列表之条件筛选
     */
    public static final String MANAGER_ORDER_LIST_CONDITION = "api/app/order/salesorder/selectConditions";
    /**
     * 车辆到店任务
     */
    public static final String SELECTOUTSTOCKNUM = "api/app/order/outstock/selectOutStockNum";
    /**
     * 车辆到店人员列表
     */
    public static final String SELECTOUTSTOCKPERSON = "api/app/order/outstock/selectOutStockPerson";

    //----------------------首页end-------------------------------
    /**
     * 微信登录绑定手机号
     */
    public static final String BIND_WECHART = "api/auth/login/bindWeChart";
    /**
     * 修改角色
     */
    public static final String SAVE_APP_ROLE = "api/auth/login/changeRole";
    /**
     * 修改默认角色
     */
    public static final String SAVE_APP_ROLE_MOREN = "api/auth/login/settingDefaultRole";
    /**
     * ==============================================销售/电销/========================================
     */
    /**
     * 获取跟进记录总览
     */
    public static final String GET_TRACK_RECORD = "api/sale/salClueTrack/getTrackRecord";
    /**
     * 作废线索
     */
    public static final String INVALID_CLUE = "api/sale/salClueTrack/invalidClue";
    /**
     * 流失线索
     */
    public static final String DEFEATE_CLUE = "api/sale/salClueTrack/defeateClue";
    /**
     * 保持线索
     */
    public static final String CONTINUE_CLUE = "api/sale/salClueTrack/continueClue";
    /**
     * 待清理线索
     */
    public static final String GET_CLEAN_CLUE_SUN = "api/sale/salClueTrack/getCleanClueSum";
    /**
     * 根据级别查询出对应的筛选天数
     */
    public static final String SELECT_TIME_LIMIT_BY_LEVEL = "api/sale/salClueTrack/selectTimeLimitByLevel";
    /**
     * 查询出所有的待清理线索
     */
    public static final String UNDETERMINED_CLUE = "api/sale/salClueTrack/undeterminedClue";
    /**
     * 拨号界面信息
     */
    public static final String CALL = "api/sale/callCustomer/customerInfo";
    /**
     * 增加拨打电话记录
     */
    public static final String ADD_CALL_RECORD = "api/sale/callRecord/addCallRecord";
    /**
     * 获取拨打电话记录
     */
    public static final String CALL_RECORD = "api/sale/callRecord";
    /**
     * 检查名单分配中是否存在电话号码
     */
    public static final String CHECK_CALL_RECORD = "api/sale/callRecord/checkCallName";
    /**
     * 获取试驾车型的颜色
     */
    public static final String SELECT_TESTING = "api/sale/testDrive/selectTesting";
    /**
     * 获取试驾车型的试驾路线
     */
    public static final String SELECT_TEST_ROUTE = "api/sale/testDrive/selectTestRoute";
    /**
     * 获取试驾车型的试驾车型
     */
    public static final String SELECT_TEST_CAR_INFO = "api/sale/testDrive/selectTestCarInfo";
    /**
     * 获取试驾车型的试驾项
     */
    public static final String SELECT_TEST_DRIVE_INFO = "api/sale/testDrive/selectTestDriveInfo";
    /**
     * 新增试驾登记信息
     */
    public static final String REGISTER_DRIVE_INFO = "api/sale/testDrive/registerDriveInfo";
    /**
     * 编辑试驾登记信息
     */
    public static final String UPDATE_DRIVE_INFO = "api/sale/testDrive/updateDriveInfo";
    /**
     * 删除试驾信息
     */
    public static final String CANCEL_TEST = "api/sale/testDrive/cancelTest";
    /**
     * 试驾信息时间设置
     */
    public static final String SELECT_TEST_DRIVE_LIMIT = "api/sale/testDrive/selectTestDriveLimit";
    /**
     * 转为意向客户
     */
    public static final String REJECTE_PROJECT = "api/sale/potenCus/rejecteProject";
    /**
     * 转移客户
     */
    public static final String TRANSFER_CLIENT_LIST = "api/sale/potenCus/customerTransfer";
    /**
     * 意向客户选择
     */
    public static final String CHANCE_SELECT = "api/sale/potenCus/selectCustomer";
    /**
     * 线索转移机会
     */
    public static final String CHANCE_SELECT_CUS = "api/sale/potenCus/selectCustomerTransfer";
    /**
     * 查询邀约拜访信息
     */
    public static final String SELECT_VISIT_INFO = "api/sale/salClueTrack/selectVisitInfo";
    /**
     * 首页查询回访日程总览
     */
    public static final String HOME_SALE_VISIT_LIST = "api/sale/salClueTrack/selectIndexVisit";
    /**
     * 销售客户跟进总览界面列表数据查询
     */
    public static final String SALE_VISIT_LIST = "api/sale/salClueTrack/selectVisit";
    /**
     * 新增邀约拜访
     */
    public static final String UPDATE_VISIT_INFO = "api/sale/salClueTrack/updateVisitInfo";

    /*=============================电销====================================*/
    /**
     * 电销跟进记录
     */
    public static final String NET_FOLLOW_UP_LIST_INDEX = "api/sale/salClueTrack/getRecordByElectricitySalesIndex";
    /**
     * Its path is NET_FOLLOW_UP_LIST_INDEX's path without the trailing Index, so a startsWith
     * check on this path would also match the index endpoint.
     */
    public static final String NET_FOLLOW_UP_LIST = "api/sale/salClueTrack/getRecordByElectricitySales";
    /**
     * Although the name shares the NET_FOLLOW_UP_LIST prefix, the path is getReceptionTaskSum
     * rather than a getRecordByElectricitySales variant; search by path text when tracing the
     * server side.
     */
    public static final String NET_FOLLOW_UP_LIST_SUM = "api/sale/salClueTrack/getReceptionTaskSum";
    /**
     * Sits under api/sale/actioned rather than salClueTrack, so it belongs to a different server
     * area from the NET_ follow-up lists above despite the similar name.
     */
    public static final String FOLLOW_UP_LIST = "api/sale/actioned/listFollowUpRecord";
    /**
     * Pairs by name with FOLLOW_UP_LIST and shares its api/sale/actioned area; its path ends in
     * getTrackSum.
     */
    public static final String FOLLOW_UP_LIST_SUM = "api/sale/actioned/getTrackSum";
    /**
     * 查询企客编号日期，关闭原因，名单分类，战败原因，保留战败原因
     */
    public static final String GET_TC_CODE = "api/basedata/code/queryTcCode";
    /**
     * Same stem as GET_TC_CODE with ByType appended, so a startsWith check on GET_TC_CODE's path
     * would match this one too.
     */
    public static final String CET_TC_CODE_TYPE = "api/basedata/code/queryTcCodeByType";
    /**
     * 查询跟进和保留的信息
     */
    public static final String LISTRETAINCLUEORProject = "api/sale/actioned/listRetainClueOrProject";
    /**
     * 读取客户信息
     */
    public static final String SEARCH_CLIENT = "api/sale/actioned/selectCustomerInfo";
    /**
     * Listed in the telesales section, but its path is under api/sale/clue, the area of the
     * task-list constants. It extends CET_CLUE_DISTRIBUTE_LIST's clueView with List, so that path
     * is a prefix of this one.
     */
    public static final String CLUE_VIEW_LIST = "api/sale/clue/clueViewList";
    /**
     * 项目进度记录
     */
    public static final String CONTACT_RECORD = "api/sale/potenCus/contactRecord";
    /**
     * 删除线索和项目
     */
    public static final String EXAMINE_DEFEATE_PROJECT = "api/sale/potenCus/examineDefeateProject";
    /**
     * 新建项目
     */
    public static final String INSERT_POTEN_CUS = "api/sale/potenCus/insertPotenCus";
    /**
     * 根据级别查询天数
     */
    public static final String SELECT_TIME_LIMIT_PROJECT_LEVEL = "api/sale/potenCus/selectTimeLimitProjectLevel";
    /**
     * 查询项目信息
     */
    public static final String SELECT_PROJECT_OR_CLUE_INFO = "api/sale/potenCus/selectProjectOrClueInfo";
    /**
     * 项目跟进总览
     */
    public static final String CHANCE_LIST = "api/sale/potenCus/projectManage";
    /**
     * No Javadoc. It shares the api/sale/potenCus area with CHANCE_LIST above and with most
     * constants that follow, and despite the ById ending the path holds no id segment.
     */
    public static final String SELECT_PROJECT_FOLLOW_UP_BY_ID = "api/sale/potenCus/selectProjectFollowUpById";
    /**
     * 自愿邀约
     */
    public static final String SEARCH_CLUE = "api/sale/salClueTrack/qureyClue";
    /**
     * 转为意向客户
     */
    public static final String UPDATE_POTEN_INFO_STATUS = "api/sale/potenCus/updatePotenInfoStatus";
    /**
     * 恢复线索/意向
     */
    public static final String UPDATE_POTEN_INFO = "api/sale/potenCus/updatePotenInfo";
    /**
     * 根据线索ID查询线索的相关信息
     */
    public static final String SELECT_CLUE_ACTIONED_INFO_BY_ID = "api/sale/salClueTrack/selectClueActionedInfoById";
    /**
     * 根据项目id 去查询项目相关信息
     */
    public static final String SELECT_PROJECT_DETAIL_BY_ID = "api/sale/potenCus/selectProjectDetailById";
    /**
     * 根据客户Id去查询
     */
    public static final String SELECT_PROJECT_HISTORY = "api/sale/potenCus/selectProjectHistory";
    /**
     * 查询当前项目或者购车线索数量
     */
    public static final String SELECT_PROJECT_ORDER_NUM = "api/sale/actioned/selectProjectOrOrderNum";
    /**
     * 根据车系车型查询所有价格信息
     */
    public static final String SELECT_PRICE_HISTORY_INFO = "api/sale/priceHistory/selectPriceHistoryInfo";
    /**
     * 新增价格
     */
    public static final String INSERT_PRICE_HISTORY = "api/sale/priceHistory/insertPriceHistory";
    /**
     * 查询单条价格信息
     */
    public static final String SELECT_ONE_PRICE_HISTORY_INFO = "api/sale/priceHistory/selectOnePriceHistoryInfo";
    /**
     * 查询当前客户车型是否存在历史价格
     */
    public static final String SELECT_IS_HAS_PRICE = "api/sale/priceHistory/selectIsHasPrice";
    /**
     * 查询车型对应的价格
     */
    public static final String SELECT_CARTYPE_PRICE = "api/sale/priceHistory/selectCarTypePrice";


    /*=============================前台接待====================================*/
    /**
     * 查询每条前接信息
     */
    public static final String QUERY_SAL_RECEPTIONIST_INFO = "api/sale/salReception/querySalReceptionistInfo";
    /**
     * 前台接待修改
     */
    public static final String UPDATE_PASSENGER_RECORD = "api/sale/salReception/updatePassengerRecord";
    /**
     * 查询客户相关信息
     */
    public static final String GET_SAL_PASSENGER_BY_ID = "api/sale/salReception/getSalPassengerById";
    /**
     * 查询前台接待待办任务和首页到访
     */
    public static final String GET_SAL_HOME_RECEPTION = "api/sale/salReception/getSalHomeReception";
    /**
     * 新增前台接待信息
     */
    public static final String ADD_PASSENGER_RECORD = "api/sale/salReception/addPassengerRecord";
    /**
     * 搜索列表
     */
    public static final String GET_SALE_LIST = "api/sale/salReception/getSaleList";
    /**
     * 查询前台接待总览界面数量信息
     */
    public static final String GET_SAL_PASS_FLOW_SUM = "api/sale/salReception/getSalPassFlowSum";
    /**
     * 根据手机号查询所有的线索信息和历史客户信息
     */
    public static final String SELECT_CLUE_BY_PHONE = "api/sale/salReception/selectClueByPhone";
    /**
     * 流程到访列表
     */
    public static final String FLOW_LIST = "api/sale/receptionist/queryReceptionistInfo";
    /**
     * Pairs with FLOW_LIST under api/sale/receptionist, a different area from the salReception
     * paths above. GET_SAL_HOME_RECEPTION ends in getSalHomeReception and this path ends in
     * getHomeReception, so they differ by only a few letters; use the exact constant.
     */
    public static final String HOME_FLOW_LIST = "api/sale/receptionist/getHomeReception";
    /**
     * 根据手机号用户记录列表
     */
    public static final String GET_PHONE_INDEX = "api/sale/receptionist/getProjectByMobile";
    /**
     * 电销根据id获取到访流程数据
     */
    public static final String GET_FLOW_INDEX = "api/sale/receptionist/getReceptionById";
    /**
     * 电销根据id修改到访流程数据
     */
    public static final String GET_FLOW_ADD = "api/sale/receptionist/updateReceptionById";
    /*=============================问答====================================*/
    /**
     * 查个人排名
     */
    public static final String PERSONAL_RANKING = "api/sale/question/personalRanking";
    /**
     * 榜排列表
     */
    public static final String RANKING_LIST = "api/sale/question/rankingList";
    /**
     * 排名规则
     */
    public static final String RANKING_RULES = "api/sale/question/rankingRules";
    /**
     * 查询所有地区数据
     */
    public static final String GET_LIST_ALL_REGION = "api/basedata/region/listAllRegionData";
    /**
     * 我的提问
     */
    public static final String UNRESOLVED = "api/sale/question/unresolved";
    /**
     * 我的回答
     */
    public static final String MY_ANSWER = "api/sale/question/myAnswer";
    /**
     * 提交回答用户评论
     */
    public static final String SUBMIT_COMMENT_CONTENT = "api/sale/question/submitCommentContent";
    /**
     * 解决问题
     */
    public static final String RESOLVED = "api/sale/question/resolved";
    /**
     * 查询问题详情
     */
    public static final String POSTDETAILS = "api/sale/question/postDetails";
    /**
     * 查询问题回复详情
     */
    public static final String POSTDETAILS_REPLY = "api/sale/question/postDetailsReply";
    /**
     * 未读消息的回复
     */
    public static final String UNREAD_REPLY = "api/sale/question/unreadReply";
    /**
     * 提交问题
     */
    public static final String POST_REPLY = "api/sale/question/postReply";
    /*=============================推送====================================*/
    /**
     * 推送消息列表
     */
    public static final String PAGE = "api/push/notify/page";
    /**
     * 推送详情
     */
    public static final String DETAIL = "api/push/notify/detail";
    /**
     * 检查版本更新
     */
    public static final String GET_VERSION_DETAIL = "/api/auth/version/getVersionDetail";


    /**
     * 新增转化效果
     */
    public static final String ADD_CONVERT = "im/api/potentialUser/report/addConvert";
}
