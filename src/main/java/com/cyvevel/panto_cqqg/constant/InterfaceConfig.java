/*
 * Collects server addresses, the relative endpoint paths and the service method names the app
 * uses. The relative paths start without a slash and BASEPATH ends with one, so plain
 * concatenation such as BASEPATH + LOGIN forms a full request path. Letter case differs between
 * constants, for example user/ChangePwd in CHANGE_PASSWORD and User/ChangePwd in USER_CHANGEPWD,
 * so copy a path exactly as written.
 */
package com.cyvevel.panto_cqqg.constant;

/**
 * 接口
 */
public class InterfaceConfig {
    /**
     * IP, TESTHOST and STUDENT_ASSESSMENT_HOST are not final and can be reassigned at runtime.
     * BASE_IP, BASEPATH and TOKENTPATH are final string literals that the compiler inlines into
     * calling code, so changing IP leaves them unchanged.
     */
    public static String IP = "203.0.113.10";
    /**
     * Holds only a port number, with no scheme, host or colon. STUDENT_ASSESSMENT_HOST repeats
     * that port and adds a path segment, so a full address needs IP and separators added around
     * either value.
     */
    public static String TESTHOST = "8202";
    public static String STUDENT_ASSESSMENT_HOST = "8202/mobileservers";
    /**
     * Server root on port 8201, which differs from the 8202 port in TESTHOST. BASEPATH extends
     * this root with the api/v1/ segment.
     */
    public static final String BASE_IP = "http://203.0.113.10:8201/";
    /**
     * Serves as the base for every relative path constant below. TOKENTPATH repeats this prefix
     * literally rather than referring to this field, so the two must be changed together.
     */
    public static final String BASEPATH = "http://203.0.113.10:8201/api/v1/";

    //生成token的地址
    public static final String TOKENTPATH = "http://203.0.113.10:8201/api/v1/token?appid=YOUR_APP_ID"
            + "&appsecret=YOUR_APP_SECRET";

    /**
     * 登录
     */
    public static final String LOGIN = "user/login";

    /**
     * 访问日志
     */
    public static final String USER_VISITLOG = "user/VisitLog";

    /**
     * H5上传文件
     */
    public static final String H5_UP_FILE = "Workflow/ApplyCenter/UploadFile";

    /**
     * 获取app版本
     */
    public static final String GET_APP_VERSION = "version";

    /**
     * 学校名称列表
     */
    public static final String SCHOOL_NAME_LIST = "user/school";

    /**
     * 应用列表
     */
    public static final String CONSTANT_APPLICATION = "app";

    /**
     * 学校天气信息
     */
    public static final String CONSTANT_APPLICATION_WEATHER = "app/school";

    /**
     * 首页未读消息和其他未读通知个数
     */
    public static final String UN_READ_NUMBER = "message/UnReadNumber";

    /**
     * 首页Banner列表
     */
    public static final String HOME_BANNER = "home/slideshow";

    /**
     * 首页消息通知列表
     */
    public static final String HOME_NEWS = "home/news";

    /**
     * 首页快捷应用
     */
    public static final String HOME_APP = "home/shortcutapp";

    /**
     * 设置快捷应用到桌面
     */
    public static final String HOME_APP_DESKTOP = "home/SetShortcutApp";

    /**
     * 首页应用列表
     */
    public static final String HOME_APP_LIST = "app";

    /**
     * 消息通知列表
     */
    public static final String MESSAGE_NOTICE_LIST = "message/notification";

    /**
     * 消息通知已读
     */
    public static final String MESSAGE_NOTICE_MARK = "message/notificationrmarkread";

    /**
     * 消息通知一键已读
     */
    public static final String ONE_KEY_READ = "message/OnekeyRead";

    /**
     * 获取应用操作权限
     */
    public static final String APP_ACTIONRIGHT = "app/actionright";

    /**
     * 用户信息
     */
    public static final String USER_INFO = "user/info";

    /**
     * 修改密码
     */
    public static final String USER_CHANGEPWD = "User/ChangePwd";

    /**
     * 校验短信验证码
     */
    public static final String USER_CHECKSMSCODE = "User/CheckSmsCode";

    /**
     * 获取手机号
     */
    public static final String USER_GETPHONE = "User/GetPhone";

    /**
     * 发送短信验证码
     */
    public static final String USER_SENDSMSCODE = "User/SendSmsCode";

    /**
     * 验证码
     */
    public static final String USER_VERIFICATIONCODE = "User/VerificationCode";

    /**
     * 教师列表
     */
    public static final String CONSTANT_TEACHER = "AddressList/Teacher";

    /**
     * 学生列表
     */
    public static final String CONSTANT_STUDENT = "AddressList/Student";

    /**
     * 公共列表
     */
    public static final String CONSTANT_PUBLIC = "AddressList/Public";

    /**
     * 教师详情
     */
    public static final String CONSTANT_TEACHER_DETAIL = "AddressList/TeacherDetail";

    /**
     * 学生详情
     */
    public static final String CONSTANT_STUDENT_DETAIL = "AddressList/StudentDetail";

    /**
     * 课程详情
     */
    public static final String COUR_DETAIL = "tour/ClassCourseDetail";

    /**
     * 获取教师所授班级编号列表
     */
    public static final String GET_TEACHER_CLASS = "Common/TeacherClass";

    /**
     * 专业院系和年级接口
     */
    public static final String SELECT_FACULTY = "Common/SelectFaculty";

    /**
     * 修改密码
     */
    public static final String CHANGE_PASSWORD = "user/ChangePwd";

    /**
    * 修改电话号码
    */
    public static final String CHANGE_PHONE_NUM = "user/ChangePhoneNum";


    /**
     * 获取班级巡课信息
     */
    public static final String TOUR_CLASS_LIST = "tour/TourClass";

    /**
     * 获取我的巡课记录
     */
    public static final String MY_TOUR_CLASS_RECORD = "tour/MyTourClass";

    /**
     * 获取我的巡课
     */
    public static final String MY_TOUR_COURSE = "tour/MyTourCourse";

    /**
     * 获取专业负责人巡课记录列表
     */
    public static final String PARADE_EVALUATION_SPECIALTY = "tour/specialty";

    /**
     * 获取专业负责人班级巡课列表
     */
    public static final String PARADE_EVALUATION_SPECIALTY_CLASS = "tour/specialtyclass";

    /**
     * 获取巡课老师巡课记录列表
     */
    public static final String CLASS_EVALUATION_RECORD = "tour/TourCourse";

    /**
     * 添加或者修改巡课登记
     */
    public static final String UP_TOUR_REGISTER_ADD = "tour/TourRegisterAdd";

    /**
     * 获取巡课信息
     */
    public static final String TOUR_INDEX = "tour/TourRegisterNew";

    /**
     * 删除我的巡课
     */
    public static final String DELETE_MY_PARADE_RECORE = "tour/TourDelete";

    /**
     * 我的绩点
     */
    public static final String MY_NEW_SCORES = "Score/GetMyScore";

    /**
     * 学期列表
     */
    public static final String GETSCORE_SEMESTER_LIST = "Score/GetScoreSemesterList";

    /**
     * 选择学生
     */
    public static final String SELECT_STUDENT = "Internship/SelectStudent";

    /**
     * 实习生列表
     */
    public static final String INTER_STUDENT_INFO = "Internship/InterStudentInfo";

    /**
     * 老师实习生信息
     */
    public static final String TEACHER_INTER_STUDENT = "Internship/TeacherInterStudent";

    /**
     * 修改开始、结束时间
     */
    public static final String MODIFY_TIME = "Internship/Edit";

    /**
     * 获取日报列表
     */
    public static final String GET_REPORT_LIST = "Internship/GetReportList";

    /**
     * 获取日报详情
     */
    public static final String GET_REPORT_DETAIL = "Internship/GetReportDetail";

    /**
     * 获取详情
     */
    public static final String GET_DETAIL = "Internship/GetDetail";

    /**
     * 实习大纲
     */
    public static final String INTERNSHIP_OUTLINE = "Internship/InternshipOutline";

    /**
     * 实习日报审核
     */
    public static final String INTERNSHIP_REPORT_AUDIT = "Internship/ReportAudit";

    /**
     * 实习日报审核列表
     */
    public static final String REPORT_AUDIT_LIST = "Internship/ReportAuditList";

    /**
     * 实习日报审核详情
     */
    public static final String REPORT_AUDIT_DETAIL = "Internship/ReportAuditDetail";

    /**
     * 巡查列表
     */
    public static final String PATROLS = "Internship/Patrols";

    /**
     * 添加巡查
     */
    public static final String PATROL_ADD = "Internship/PatrolAdd";

    /**
     * 巡查详情
     */
    public static final String PATROL_DETAIL = "Internship/PatrolDetail";

    /**
     * 总结审核
     */
    public static final String SUMMARY_AUDIT = "Internship/SummaryAudit";

    /**
     * 总结详情
     */
    public static final String SUMMARY_DETAIL = "Internship/SummaryDetail";


    /**
     * 成绩查询内容查询和当前学期接口
     */
    public static final String GET_SEARCH_CONTENT = "score/GetSearchContent";

    /**
     * 教务延期签到标记
     */
    public static final String EPORT_REPORTED = "morningcheck/ReportReported";

    // 成绩评估模块

    /**
     * 获取角色
     */
    public final static String METHOD_GETROLE = "GetRole";

    /**
     * 获取教学班列表
     */
    public final static String METHOD_GETCLASSLIST = "GetClassList";

    /**
     * 获取辅导员班级列表
     */
    public final static String METHOD_GETCLASS_LIST = "GetClassList";

    /**
     * 获取学生评估成绩分数列表，1、2阶段目标
     */
    public final static String METHOD_GETCLASS_STUDENTGRADEPOINT = "GetClassStudentGradePoint";

    /**
     * 获取指标体系列表
     */
    public final static String METHOD_GETZHIBIAOLIST = "GetZhiBiaoList";

    /**
     * 获取指标体系层次
     */
    public final static String METHOD_GETZHIBIAOLISTBYBH = "GetZhiBiaoListByBH";

    /**
     * 获取指标体系详细信息
     */
    public final static String METHOD_GETZHIBIAOLISTDETAILSBYBHANDNORMEBASEID = "GetZhiBiaoListDetailsByBHandNormeBaseID";

    /**
     * 获取获取学生评估打分详情列表
     */
    public final static String METHOD_GET_STUDENT_GRADEPOINTLIST = "GetStudentGradePointList";

    /**
     * 第二阶段获取切换datefrom , dateto, 学年, 学期的集合
     */
    public final static String METHOD_GET_GRADEPOINTTAGTWO = "GetGradePointTagTwo";

    /**
     * 第一阶段获取切换datefrom , dateto, 学年, 学期的集合
     */
    public final static String METHOD_GET_GRADEPOINTTAGONE = "GetGradePointTagOne";

    /**
     * 学生评估点赞
     */
    public final static String METHOD_ADDORDELPRAISE = "AddOrDelPraise";

    /**
     * 学生评估10获取指标对应详情
     */
    public final static String METHOD_GET_STUDENT_GRADEPOINTDETAIL = "GetStudentGradePointDetail";

    /**
     * 第二阶段学生提交阶段目标
     */
    public final static String METHOD_STUDENT_GRADEPOINT_SUBMIT = "StudentGradePointSubmit";

    /**
     * 老师保存
     */
    public final static String METHOD_SAVE = "Save";

    /**
     * Like the other METHOD_ values, this is a bare method name with no slash or controller
     * segment, unlike the path constants. METHOD_GETCLASSLIST and METHOD_GETCLASS_LIST hold the
     * same string, so they are interchangeable as values.
     */
    public final static String METHOD_GETPINGGUQI = "GetPingGuQI";



    // 成绩评估模块


    /**
     * 实习成绩列表
     */
    public static final String SCORES = "Internship/Scores";

    /**
     * 保存及修改日报
     */
    public static final String SAVE_REPORT = "Internship/SaveReport";


    /**
     * 根据父节点获取指标层次
     */
    public static final String GET_RK_DETAIL = "Score/GetRkDetail";

    /**
     * 保存总结
     */
    public static final String SAVE_SUMMARY = "Internship/SaveSummary";

    /**
     * 获取分部分项内容列表
     */
    public static final String RESULT_INQUIRY_CONTENT = "Score/GetSubsectionList";

    /**
     * 实习总结
     */
    public static final String SUMMARY = "Internship/Summary";

    /**
     * Points to Score/GetMySingleScore. Beside it, MY_NEW_SCORES points to Score/GetMyScore and
     * GET_MY_SCORE points to Internship/GetMyScore, so those two share an action name and differ
     * only in the segment before the slash.
     */
    public static final String MY_SINGLE_SCORE_DETAIL = "Score/GetMySingleScore";

    /**
     * 学生获取自己的日报信息
     */
    public static final String GET_MY_INFO = "Internship/GetMyInfo";

    /**
     * 获取实习打卡轨迹
     */
    public static final String GET_PUNCH_ANNAL_INFO = "Internship/GetList";

    /**
     * 获取打卡范围
     */
    public static final String GET_PUNCH_ROUND = "Internship/GetRange";

    /**
     * 打卡
     */
    public static final String PUNCH_THE_CLOCK = "Internship/ClockedIN";

    /**
     * 实习生请假
     */
    public static final String SAVE_CHANGE_APPLY = "Internship/SaveChangeApply";

    /**
     * 获取企业列表
     */
    public static final String GET_ENTERPRISE_LIST = "Internship/GetEnterpriseList";

    /**
     * 发起企业申请
     */
    public static final String APPLY_ENTERPRISE = "Internship/ApplyEnterprise";

    /**
     * 获取我的实习成绩
     */
    public static final String GET_MY_SCORE = "Internship/GetMyScore";

    /**
     * 获取总结详情
     */
    public static final String GET_SUMMARY_DETAIL = "Internship/GetSummaryDetail";

    /**
     * 企业申请列表
     */
    public static final String GET_APPLY_LIST = "Internship/GetApplyList";

    /**
     * 获取日历状态
     */
    public static final String GET_CALENDAR_STATE = "Internship/GetCalendarState";

    /**
     * 日报列表
     */
    public static final String REPORTS = "morningcheck/reports";

    /**
     * 保存日报
     */
    public static final String MORNING_CHECK_SAVE_REPORT = "morningcheck/savereport";

    /**
     * 日报用户信息
     */
    public static final String MORNING_CHECK_USER_INFO = "morningcheck/userinfo";

    /**
     * 日报科目
     */
    public static final String REPORT_SUBJECTS = "morningcheck/ReportSubjects";

    /**
     * 日报审核信息
     */
    public static final String REPORT_AUDIT_INFO = "morningcheck/ReportAuditInfo";

    /**
     * 日报校核
     */
    public static final String REPORT_AUDIT = "morningcheck/ReportAudit";

    /**
     * 日报详情
     */
    public static final String REPORT_DETAIL = "morningcheck/reportdetail";

    /**
     * 选择称号
     */
    public static final String SELECT_TITLE = "Moral/SelectTitle";

    /**
     * 查询德育老师所带班级
     */
    public static final String GET_CLASS_APPRAISING = "moral/ClassAppraising";

    /**
     * 班级评分详情
     */
    public static final String CLASS_APPRAISING_DETAIL = "Moral/ClassAppraisingDetail";

    /**
     * 德育老师上传评分
     */
    public static final String UP_LOAD_TITLE = "Moral/ClassAppraisingAdd";

    /**
     * 班级卫生检查记录列表
     **/
    public static final String CLASS_CHECK = "moral/ClassCheckItem";

    /**
     * 班级检查记录详情
     **/
    public static final String CLASS_CHECK_DETAIL = "Moral/ClassCheckItemDetail";

    /**
     * 班级检查记录上传
     **/
    public static final String UPLOADE_CLASS_CHECK = "Moral/ClassCheckItemAdd";

    /**
     * 获取未提交日报列表
     **/
    public static final String GET_REPORT_NO_LIST = "Internship/GetReportNoList";

    /**
     * 班级评分统计列表
     **/
    public static final String CLASS_APPRAISING_STATISTICS = "moral/ClassAppraisingStatistics";

    /**
     * 学生评分项目列表
     **/
    public static final String STUDENT_APPRAISING_LIST = "moral/StudentAppraising";

    /**
     * 学生评分详情 —— And —— 班主任学生检查详情
     **/
    public static final String STUDENT_APPRAISING_DETAIL = "Moral/StudentAppraisingDetail";

    /**
     * 班级检查记录统计
     **/
    public static final String CLASS_STATISTICS = "moral/ClassStatistics";

    /**
     * 学生评分统计列表
     **/
    public static final String STUDENT_APPRAISING_STATISTICS = "moral/StudentAppraisingStatistics";

    /**
     * 学生检查记录统计
     **/
    public static final String STUDENT_STATISTICS = "moral/StudentStatistics";

    /**
     * 审核时完成取消、延期、补发
     **/
    public static final String REPORT_BATCH_NORMAL = "morningcheck/ReportBatchNormal";

    /**
     * 薪资管理
     **/
    public static final String PAY_ROLL = "Paysheet";

    /**
     * 薪资管理是否设置过密码
     **/
    public static final String PAYROLL_IS_SET_GESTURE_PASSWORD = "Paysheet/IsSetGesturePassword";

    /**
     * 薪资管理设置手势密码
     **/
    public static final String PAYROLL_SET_GESTURE_PASSWORD = "Paysheet/SetGesturePassword";

    /**
     * 薪资管理验证手势密码
     **/
    public static final String PAYROLL_CHECK_GESTURE_PASSWORD = "Paysheet/CheckGesturePassword";

    /**
     * 查询学期
     **/
    public static final String GET_SELECT_SEMESTER = "Common/SelectSemester";

    /**
     * 用户密码通用验证
     **/
    public static final String TEST_USER_PASSWORD = "Common/VerifyPassword";

    /**
     * 获取体育成绩
     **/
    public static final String CONSTANT_SCORE = "score/myscore";

    /**
     * 获取体育补考成绩
     **/
    public static final String CONSTANT_MAKEUP_SCORE = "score/mymakeupscore";

    /**
     * 获取老师或领导或专业负责人体育成绩
     **/
    public static final String CONSTANT_SCORE_QUERY = "score/TeacherQuery";

    /**
     * 获取老师或领导或专业负责人体育补考成绩
     **/
    public static final String CONSTANT_TEACHER_MAKEUP_SCORE_QUERY = "score/TeachingClassMakeUpScoreQuery";

    /**
     * 获取班级体育成绩
     **/
    public static final String CONSTANT_SCORE_QUERY_DETIAL = "score/ClassScoreQuery";

    /**
     * 获取班级体育补考成绩
     **/
    public static final String CONSTANT_MAKEUP_SCORE_QUERY = "score/ClassMakeUpScoreQuery";

    /**
     * 教学班体育成绩查询
     **/
    public static final String CONSTANT_TEACHER_SCORE_QUERY = "score/TeachingClassScoreQuery";

    /**
     * 教学班体育成绩统计
     **/
    public static final String CONSTANT_TEACHER_SCORE_QUERY_STATISTICS = "score/TeachingClassScoreStatistics";

    /**
     * 课程表
     */
    public static final String CURRICULUM_COURSE = "classschedule";

    /**
     * 考勤课程列表接口
     */
    public static final String CURRICULUM_ATTENDANCE = "classschedule/Attendance";

    /**
     * 考勤点名单个学生修改接口
     */
    public static final String CURRICULUM_ATTENDANCE_UP = "classschedule/SetAttendance";

    /**
     * 纪律课程列表接口
     */
    public static final String CURRICULUM_DISCIPLINE = "classschedule/discipline";

    /**
     * 纪律单个修改接口
     */
    public static final String CURRICULUM_DISCIPLINE_UP_STATUS = "classschedule/setdiscipline";

    /**
     * 课堂作业课程列表接口
     */
    public static final String CURRICULUM_SEATWORK = "classschedule/Seatwork";

    /**
     * 课堂作业单个修改接口
     */
    public static final String CURRICULUM_SEATWORK_UP = "classschedule/SetSeatwork";

    /**
     * 教学班自习登记
     */
    public static final String ATTENDANCE_SELF_STUDY_CLASS= "Attendance/SelfStudyClass";

    /**
     * 专业课自习登记
     */
    public static final String ATTENDANCE_SELF_STUDY_SPECIALTY= "Attendance/SelfStudySpecialty";

    /**
     * 学生自习登记情况接口
     */
    public static final String ATTENDANCE_SELF_STUDENT_REGISGER= "Attendance/Situation";

    /**
     * 学生自习登记修改接口
     */
    public static final String ATTENDANCE_SELF_STUDENT_UP_SITUATION= "Attendance/SetSituation";

    /**
     * 夜不归宿登记单楼接口
     */
    public static final String BED_TIME_BAN= "Attendance/NightSleepBuilding";

    /**
     * 夜不归宿登记单宿舍接口
     */
    public static final String BED_TIME_DORMITORY= "Attendance/NightSleepHostel";

    /**
     * 教师登记首页栋楼接口
     */
    public static final String BUILDINGS= "DormCheck/Buildings";
    /**
     * 教师登记栋楼-宿舍接口
     */
    public static final String DORMS= "DormCheck/Dorms";

    /**
     * 教师登记检查情况接口
     */
    public static final String CHECK_ITEMS= "DormCheck/CheckItems";
    /**
     * 教师登记检查冒泡接口
     */
    public static final String SELECT_DROM= "DormCheck/SelectDrom";
    /**
     * 纪律老师查看接口
     */
    public static final String DISCIPLIN= "DormCheck/Discipline";
    /**
     * 纪律老师查看检查情况接口
     */
    public static final String DISCIPLINE_CHECK_ITEMS= "DormCheck/DisciplineCheckItems";
    /**
     * 纪律老师查看详情
     */
    public static final String DISCIPLINE_DETAIL= "DormCheck/DisciplineDetail";
    /**
     * 纪律老师选择学生
     */
    public static final String DORM_CHECK_SELECT_STUDENT= "DormCheck/SelectStudent";
    /**
     * 纪律老师处理提交
     */
    public static final String DISCIPLINE_ADD= "DormCheck/DisciplineAdd";
    /**
     * 卫生安全登记提交
     */
    public static final String HEALTH_SAFETY_ADD= "DormCheck/HealthSafetyAdd";
    /**
     * 卫生安全登记详情
     */
    public static final String HEALTH_SAFETY_DETAIL= "DormCheck/HealthSafetyDetail";
    /**
     * 登记结果和文明内务结果集合接口接口
     */
    public static final String ENTIRETY_REPORT_INFO= "morningcheck/EntiretyReportInfo";
    /**
     * 选择班级
     */
    public static final String CLASS_SELECT= "Moral/SelectClass";
    /**
     * 选择检查条目
     */
    public static final String MORAL_EDUCATION_SELECT_EXAMINATION= "Moral/SelectCheckItem";

    /**
     * 绩点服务
     */
    public static final String SERVICE_GRADE_POINT_SERVICE = "GradePointService";

    /**
     * 评估服务
     */
    public static final String SERVICE_EVALUATION_SERVICE = "EvaluationService";

    /**
     * 专业负责人查询学生信息及分数
     */
    public static final String HEAD_TEACHER_SCORE_ANALYSIS_INQUIRE = "Score/GetHeadTeacherScoreAnalysis";

    /**
     * 选择学生
     */
    public static final String MORAL_EDUCATION_SELECT_STUDENT = "Moral/SelectStudent";


    /**
     * 学生奖惩详情
     */
    public static final String STUDENT_PUNISH_DETAILS= "Moral/StudentPunishDetail";

    /**
     * 学生奖惩列表
     */
    public static final String STUDENT_PUNISH_LISET= "moral/StudentPunish";

    /**
     * 上传学生检查条目
     */
    public static final String MORAL_EDUATION_UP_NORMO= "Moral/StudentCheckItemAdd";

    /**
     * 上传学生评分
     */
    public static final String UP_LOAD_STUDENT_TITLE= "Moral/StudentAppraisingAdd";

    /**
     * 学生检查登记列表
     */
    public static final String HEAD_TEACHER_REGISTER= "moral/StudentCheckItem";

    /**
     * 查看学生总表分/统计
     */

    public static final String MORAL_EDUCATION_APPRAISING_STATISTICS= "moral/MyAppraising";

    /**
     * 删除学生评分条目
     */
    public static final String DELETE_STUDENT_APPRAISING= "Moral/StudentAppraisingDelete";
    /**
     * 学生检查登记详情
     */
    public static final String HEAD_TEACHER_RESGISTER_DETAIL= "Moral/StudentCheckItemDetail";


    /**
     * 删除学生检查条目
     */
    public static final String DELETE_HEAD_TEACHER_REGISTER= "Moral/StudentCheckItemDelete";

    /**
     * 删除班级扣分条目
     */
    public static final String  DELETE_CLASS_CHECK_DETAIL= "Moral/ClassCheckItemDelete";

    /**
     * 查看我的德育奖惩
     */
    public static final String MY_MORAL_EDUCATION= "moral/MyMoral";


    /**
     * 查看我的奖惩
     */
    public static final String MORAL_EDUCATION_MY_PUNISH= "moral/MyPunish";

    /**
     * 查看我的检查登记条目
     */
    public static final String MORAL_EDUCATION_INSPECT_REGISTER= "moral/MyCheckItem";

    /**
     * 删除学生奖惩条目
     */
    public static final String DELETE_STUDENT_PUNISH= "Moral/StudentPunishDelete";

    /**
     * 上传奖惩条目
     */
    public static final String UP_LOAD_STUDENT_PUNISH= "Moral/StudentPunishAdd";

    /**
     *  删除班级评分条目
     */
    public static final String DELETE_CLASS_APPRAISING= "Moral/ClassAppraisingDelete";

}
