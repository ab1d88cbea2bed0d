/*
 * Adapts the CSMaster platform SDK to the game's SDK_Interface. onCreate takes the activity and
 * context from MainActivity's static fields, fetches the SDK singleton and registers the
 * floating-window account-switch listener. Login, logout, payment, role reports, the force-update
 * check, extra commands and the forwarded Activity lifecycle events then all go through that
 * singleton. Results arrive in anonymous callback objects that turn SDK data into JSON text and
 * pass it to MainActivity.DoCallBack under an event name such as "Login", "Pay" or "error".
 * onCreate must run first, since every other method uses the fields it sets.
 */
package com.norsatia.yjzx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.callback.CSMasterUpdateCallback;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.member.CSMasterMemberInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.sdk.CSMasterSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method either starts an SDK request, whose outcome reaches the game later through
 * DoCallBack, or returns a value at once. The debug switch only guards toasts and never changes
 * what is sent back.
 */
public class SDK_Csmaster implements SDK_Interface{
    /**
     * These three references are copied from MainActivity's static fields in onCreate and stay
     * null until then. mMainActivity is the one passed to almost every SDK call and to DoCallBack,
     * while mMainContext is used for logout, the gift-code submission and reading the app config.
     */
    Context mMainContext ;
    MainActivity mMainActivity = null ;
    Activity mActivity = null ;
    private CSMasterSDK masterSDK;
    /**
     * Set true when loginCallBack reports success and false when it reports failure; the
     * account-switch listener does not touch it.
     */
    private Boolean isLogin = false;
    /**
     * Read once in onCreate from the app config key "debugToast". Only the exact text "true" turns
     * it on, so "TRUE" or any other value leaves toasts off.
     */
    private boolean _debugToast = false ;
    /**
     * Set by the force-update callback: true while the SDK reports a forced update under way,
     * false when it is cancelled or cannot run. Login refuses to start while it is true, and
     * GetDownLoadState returns it as "true" or "false".
     */
    private boolean _nowDownLoadApk = false ;
    
    /**
     * 初始化状态，1 为初始化成功
     */
    private int iniStatus = 0 ;
    
    /**
     * Only logs. All setup waits for onCreate, so a fresh instance holds no SDK reference yet.
     */
    public SDK_Csmaster(){
        ToolActivity.Logger( "Create Instance SDK_Csmaster") ; 
    }
    
    @Override
    public void onCreate( Bundle bundle ){
        // These statics must already be set by MainActivity, because the SDK calls below receive
        // mMainActivity directly.
        mMainActivity =MainActivity.mMainActivity ;
        mMainContext =MainActivity.mContext ;
        mActivity = MainActivity.mActivity ;
        
        // The SDK is bound to the activity before its own onCreate hook runs, and the
        // switch-account listener is registered after both. iniStatus becomes 1 only once these
        // calls return without throwing, and that value is what DoInit later reports.
        masterSDK = CSMasterSDK.getInstance();
        
        /**
         * 初始化示例
         * 1. 初始化
         * 2. 打开浮标
         */
        masterSDK.initGameActivity(mMainActivity);
        masterSDK.onCreate( mMainActivity ) ;
        masterSDK.setFloatViewSwitchAccountListener(mMainActivity,switchCallback);
        iniStatus = 1 ;
   
        _debugToast = (ToolActivity.GetAppConfig( mMainContext ,"debugToast" ,"false")).equals("true") ; 
    }
    
    
    
    
    
	// 登录回调
    private CSMasterCallBack<CSMasterGotUserInfo> loginCallBack = new CSMasterCallBack<CSMasterGotUserInfo>() {

		// The user fields are packed into one JSON object and sent as a successful "Login" event.
		// For example, the payload is
		// {"status":…,"username":"u1","accessToken":"t1","timestamp":…,"id":"s1","age":…}, where
		// "id" carries the session id rather than a user name.
		@Override
		public void onSuccess(CSMasterGotUserInfo param) {
            isLogin = true;
            try {
                JSONObject json = new JSONObject() ;
                json.put("status", param.getStatus() );
                json.put("username", param.getUserName()) ;//用户名
                json.put("accessToken",param.getToken());
                json.put("timestamp", param.getTimestamp()) ;//授权时间
                json.put("id", param.getSession_id());//用户ID
                json.put("age",  param.getAge()) ;
                mMainActivity.DoCallBack("Login", true, json.toString());
                ToolActivity.Logger( "登录成功："+param.getToken() + ",登陆返回消息："+ json.toString()) ;
                if(_debugToast){
                    Toast.makeText(mMainActivity, "登录成功："+param.getToken() + ",登陆信息："+ json.toString() , Toast.LENGTH_LONG ).show();
                }
            }catch ( Exception err ){
                // If reading a field or building the JSON throws, the game receives a failed
                // "Login" with the exception text, even though the SDK reported success; isLogin
                // stays true in that case.
                mMainActivity.DoCallBack("Login", false, err.toString() ) ;
                ToolActivity.Logger( "登录成功，转化登陆信息失败：" + err.toString()  );
                if(_debugToast){
                    Toast.makeText(mMainActivity, "登录成功，转化登陆信息失败："+err.toString() , Toast.LENGTH_LONG ).show();
                }
            }
		}

		// A failed login forwards the SDK's error message as the payload of a failed "Login"
		// event.
		@Override
		public void onFailed( CSMasterErrorInfo param) {
            if(_debugToast){
                Toast.makeText(mMainActivity, param.getErrorMsg() , Toast.LENGTH_LONG ).show();
            }
            isLogin = false;
            mMainActivity.DoCallBack("Login", false, param.getErrorMsg() ) ;
			ToolActivity.Logger( "登录失败："+param.getErrorMsg() );
		}};
    
    
    // 支付回调
    private CSMasterCallBack<Bundle> payCallback = new CSMasterCallBack<Bundle>() {
    	
		// The order id is read from the Bundle under "key_order_id" and reported as {"tradeId":
		// id}. If the Bundle has no such key, getString yields null and org.json's put with a null
		// value leaves the object empty, so "{}" is sent.
		@Override
		public void onSuccess(Bundle param) {
			String cOrderId = param.getString("key_order_id");
            if(_debugToast){
                Toast.makeText(mMainActivity, "支付成功:"+ param.get("key_order_id")+",订单编号:"+cOrderId , Toast.LENGTH_LONG ).show();
            }
            ToolActivity.Logger( "支付成功") ;
            try {
                JSONObject json = new JSONObject() ;
                json.put("tradeId", cOrderId ) ;
                mMainActivity.DoCallBack("Pay", true, json.toString() ) ;
            }catch( JSONException err ){
                // The fallback still reports success, with the bare order id instead of JSON.
                mMainActivity.DoCallBack("Pay", true, cOrderId ) ;
            }
		}
    	
		// Payment failure forwards only the SDK error message; no order id is available on this
		// path.
		@Override
		public void onFailed(CSMasterErrorInfo param) {
            if(_debugToast){
                Toast.makeText(mMainActivity, "支付失败:"+param.getErrorMsg() , Toast.LENGTH_LONG ).show();
            }
            ToolActivity.Logger( "支付失败:"+param.getErrorMsg()) ;
            mMainActivity.DoCallBack("Pay", false, param.getErrorMsg() ) ;
		}
    };
    
    /**
	 * 登出回调
	 */
    private CSMasterCallBack<String> LogoutCallback = new CSMasterCallBack<String>() {
    	
		// Logout success and failure both send an empty payload, so the game can tell them apart
		// only by the boolean.
		@Override
		public void onSuccess(String param) {
            if(_debugToast){
                Toast.makeText(mMainActivity, "登出成功" , Toast.LENGTH_LONG ).show();
            }
            ToolActivity.Logger( "登出成功") ;
            mMainActivity.DoCallBack("Logout", true, "" ) ;
		}
		
		@Override
		public void onFailed(CSMasterErrorInfo param) {
            if(_debugToast){
                Toast.makeText(mMainActivity, "登出失败" , Toast.LENGTH_LONG ).show();
            }
            ToolActivity.Logger( "登出失败") ;
            mMainActivity.DoCallBack("Logout", false, "" ) ;
		}
	};

    /**
     * Receives the result of the force-update check started by DownLoadApk. True means the update
     * is starting, and false means it was cancelled or cannot run. Each result is sent as
     * "nowDownLoadApk" with an empty payload and stored in _nowDownLoadApk, which then gates
     * Login.
     */
    private  CSMasterUpdateCallback DownloadApkCllback = new CSMasterUpdateCallback() {
        @Override
        public void checkFinish( boolean param) {
            if( param ){
                if(_debugToast){
                    Toast.makeText(mMainActivity, "开始强更" , Toast.LENGTH_LONG ).show();
                }
                mMainActivity.DoCallBack("nowDownLoadApk", true, ""  ) ;
                _nowDownLoadApk = true ;
                ToolActivity.Logger( "开始强更" ) ;
            }else {
                if(_debugToast){
                    Toast.makeText(mMainActivity, "取消/不能强更" , Toast.LENGTH_LONG ).show();
                }
                mMainActivity.DoCallBack("nowDownLoadApk", false, ""  ) ;
                _nowDownLoadApk = false ;
                ToolActivity.Logger( "取消/不能强更" ) ;
            }
        }
    } ;

    
    /**
     * 悬赋窗切换登录监听类
     */
    private CSMasterCallBack<CSMasterGotUserInfo> switchCallback = new CSMasterCallBack<CSMasterGotUserInfo>() {

    	// Fires when the user switches account from the floating window registered in onCreate.
    	// The payload has the same JSON shape as a normal login but goes out as "ballSwtichLogin".
    	// If building it throws, the user object's own toString text is sent instead, still
    	// flagged as success.
    	@Override
    	public void onSuccess(CSMasterGotUserInfo param) {
            if(_debugToast){
                Toast.makeText(mMainActivity, "悬浮窗:切换账号登录成功" , Toast.LENGTH_LONG ).show();
            }
            String loginSucComment = "" ;
            try {
                JSONObject json = new JSONObject() ;
                json.put("status", param.getStatus() );
                json.put("username", param.getUserName()) ;//用户名
                json.put("accessToken",param.getToken());
                json.put("timestamp", param.getTimestamp()) ;//授权时间
                json.put("id", param.getSession_id());//用户ID
                json.put("age",  param.getAge()) ;
                loginSucComment =json.toString() ;
            }catch ( Exception err ){
                loginSucComment = param.toString() ;
            }
    	    mMainActivity.DoCallBack("ballSwtichLogin", true, loginSucComment ) ;
    	}
    	
        @Override
        public void onFailed(CSMasterErrorInfo param) {
            // The failure payload is {"errcode": n}. The three SDK error codes below map to 3, 1
            // and 2 as labelled, and any other code keeps 0. For example, a code of -100101 sends
            // {"errcode":1}.
            int errCode = 0 ;//未知错误
            switch (param.getErrorCode()){
                case -1000103:
                    errCode = 3 ; //登录失败
                    ToolActivity.Logger( "登陆失败") ;
                    break;
                case -100101:
                    errCode = 1 ; //登录取消
                    ToolActivity.Logger( "登陆取消") ;
                    break;
                case -100102:
                    errCode = 2 ; //正在登录
                    ToolActivity.Logger( "正在登陆") ;
                    break;
            }
            if(_debugToast){
                Toast.makeText(mMainActivity, "悬浮窗:"+param.getErrorMsg() , Toast.LENGTH_LONG ).show();
            }
            // If building the JSON fails, the event is still sent, with an empty string.
            String loginFailComment = "" ;
            try {
                JSONObject json = new JSONObject() ;
                json.put("errcode", errCode ) ;
                loginFailComment = json.toString() ;
            }catch ( Exception err ){
                // 转化失败时回传空串
            }
            mMainActivity.DoCallBack("ballSwtichLogin", false, loginFailComment ) ;
        }
    };

    /**
     * 退出游戏弹窗监听
     */
    private void onBack(){
        /**
         * 退出游戏示例
         * 1. 判断是否有sdk退出接口 渠道退出tab不为空；
         * 2. 如果没有调用游戏退出接口
         * 3. 程序退出
         */

        if(masterSDK.hadPlatformQuitUI()){
            // When the platform has its own quit dialog, confirming it destroys the SDK and
            // finishes the activity, and cancelling does nothing. Without such a dialog, the game
            // is sent a "Quit" event and decides for itself.
            masterSDK.quit(mMainActivity, new CSMasterQuitCallBack() {
                @Override
                public void cancel() { }

                @Override
                public void quit() {
                    masterSDK.destroySDK(mMainActivity);
                    mMainActivity.finish();
                }
            });
        }else{
            mMainActivity.DoCallBack("Quit", true, "" ) ;
        }
    }
    
    /**
     * Destroys the SDK without finishing the activity; it is reached only through ExecCmd("quit").
     */
    private void quit( ){
        masterSDK.destroySDK(mMainActivity);
    }
    
    /**
     * The jsonStr argument is ignored. While a forced update runs (_nowDownLoadApk true), the
     * request is skipped and no "Login" event is sent, so the game gets no reply. Otherwise, the
     * result comes back through loginCallBack.
     */
    @Override
    public void Login( String jsonStr ){
        if( ! _nowDownLoadApk ) {
            masterSDK.login(mMainActivity, loginCallBack);
            ToolActivity.Logger( "请求登陆" ) ;
            if (_debugToast) {
                Toast.makeText(mMainActivity, "请求登陆" , Toast.LENGTH_LONG ).show();
            }
        }else {
            ToolActivity.Logger("正在强更无法登陆");
            if (_debugToast) {
                Toast.makeText(mMainActivity, "正在强更无法登陆" , Toast.LENGTH_LONG ).show();
            }
        }
    }
    
    /**
     * Logout is requested with the application context rather than the activity, and its result
     * arrives later through LogoutCallback. The toast and log here only mean the request was made.
     */
    @Override
    public void Logout( String jsonStr){
    	masterSDK.logout(mMainContext, LogoutCallback);
    	
		if( _debugToast ){
	    		Toast.makeText( mMainActivity , "请求登出:" , Toast.LENGTH_LONG ).show(); 
			}
		ToolActivity.Logger( "请求登出" ) ;
    }
    
    /**
     * 游戏充值接口
     * @param jsonStr      json格式 需填写如下参数

     *                     json_rolename            varchar     角色名称
                           json_roleid              varchar     角色id
                           json_username            varchar     用户名称
                           json_level               int         角色等级
                           json_viplevel            int         角色充值等级
                           json_balance             varchar     渠道角色余额
                           json_payurl              varchar     支付回调接口
                           json_tradeId             int         充值订单号id
                           json_rmb                 varchar     充值rmb
                           json_rotio               int         交易比率，gold=rmb*ratio
                           json_shop_name           varchar     商品名称
                           json_namenocount         varcahr     商品名，没有数量
                           json_count               int         商品数量
                           json_shop_id             int         商品id
                           json_sid                 varchar    区服id
                           json_sname               varchar    区服名称
                           json_attach              varchar      透传参数
     */
    @Override
    public void Pay( String jsonStr ){
    	// Every field listed above is read before the SDK is called. A missing key or an
    	// unparsable number therefore throws into the catch, no payment starts, and the game
    	// receives an "error" event with the exception text instead of a "Pay" event. The game
    	// name and device id come from ToolActivity rather than from the JSON.
    	String formatInfo="" ;
        try {
            JSONObject json = new JSONObject(jsonStr);

            String rolename = json.getString("json_rolename") ;
            String roleid = json.getString("json_roleid") ;
            String uesrname = json.getString("json_username") ;
            String level = json.getString("json_level");
            String viplevel = json.getString("json_viplevel") ;
            String balance = json.getString("json_balance");
            json.getString("json_tradeId") ;
            String payurl = json.getString("json_payurl") ;
            String rmb = json.getString("json_rmb") ;
            int rotio = json.getInt("json_rotio") ;
            String shopname = json.getString("json_shop_name");
            String namenocount = json.getString("json_namenocount");
            int count = json.getInt("json_count") ;
            String shop_id = json.getString("json_shop_id") ;
            String gamename = ToolActivity.GetAppname() ;
            String sid = json.getString("json_sid") ;
            String snmae = json.getString("json_sname") ;
            String deviceID = ToolActivity.GetIMEI() ;
            String attach = json.getString("json_attach") ;

            // Role data goes into a separate CSMasterCpUserInfo that is built first and attached
            // to the payment info; the remaining setters fill in the order itself. The amount
            // stays the string from json_rmb, while ratio and count are ints. For example, rmb "6"
            // with ratio 10 gives 60 gold under the rule documented above.
            CSMasterCpPayInfo payForNazhu = new CSMasterCpPayInfo();
            // CP要使用的用户信息
            // sub user info such as roleName roleLevel roleId…
            CSMasterCpUserInfo userInfo = new CSMasterCpUserInfo.Builder()
                    // 用户的角色名称
                    .setRoleName(rolename)// String
                    // 用户的角色ID
                    .setRoleId(roleid)// String
                    // 用户名称
                    .setUserName(uesrname)// String
                    // 角色等级
                    .setGameLevel(level)// String
                    //当前角色所属vip等级
                    .setVipLevel(viplevel)//String
                    //渠道余额
                    .setBalance( balance)
                    .build();
            payForNazhu.setCpUserInfo(userInfo);
            //支付回调接口
            payForNazhu.setDeveloperUrl( payurl );
            // 支付金额
            payForNazhu.setAmount( rmb );// String
            // 游戏币兑换比例
            payForNazhu.setRatio( rotio );// int
            // 商品名称
            payForNazhu.setProductName( shopname );// String
            //商品名称不含数量
            payForNazhu.setProductNameNoCount( namenocount );
            //购买数量
            payForNazhu.setCount( count );
            // 商品ID
            payForNazhu.setProductId( shop_id );// String
            // 游戏名称
            payForNazhu.setAppName( gamename );// String
            //区服ID
            payForNazhu.setZoneId( sid );
            //区服名称
            payForNazhu.setZoneName( snmae );

            payForNazhu.setTerminalId( deviceID );
            //透传参数
            payForNazhu.setExtraData( attach );
            // The payment result arrives later in payCallback; the log and toast below only record
            // what was requested.
            masterSDK.doPayBySDK(mMainActivity, payForNazhu, payCallback);
            formatInfo= String.format("请求支付：角色名=%s,角色ID=%s,用户名=%s,角色等级=%s,vip等级=%s,rmb余额=%s,支付回调接口=%s,充值rmb=%s,交易比率=%s,商品名=%s,无数量商品名=%s,商品数量=%s商品id=%s,游戏名=%s,服务器id=%s,服务器名称=%s,设备标识符=%s,透传信息=%s" ,rolename ,roleid ,uesrname,level,viplevel,balance,payurl,rmb,Integer.toString(rotio),shopname,namenocount,Integer.toString(count), shop_id,gamename,sid,snmae, deviceID,attach );
            if (_debugToast) {
                Toast.makeText(mMainActivity, formatInfo , Toast.LENGTH_LONG ).show();
            }
            ToolActivity.Logger( formatInfo ) ;
        }catch ( Exception err ){
            formatInfo= String.format("请求支付失败:%s",err.toString() );
            ToolActivity.Logger( formatInfo ) ;
            mMainActivity.DoCallBack("error", false, err.toString() ) ;
        }
    }
    
    /**
     * 用户角色信息上传
     * @param jsonStr        json格式 需填写 type 及如下参数
     *
     * 回调中 typo 值说明   1 登录；    2 进入游戏服务器；   3 角色创建；     4 角色升级；   5 退出游戏；
     *
                               json_rolename            varchar     角色名称
                               json_roleid              varchar     角色id
                               json_username            varchar     用户名称
                               json_level               int         角色等级
                               json_viplevel            int         角色充值等级
                               json_rolectime           int         角色创建时间
                               json_sid                 varchar     区服id
                               json_sname               varchar     区服名称
                               json_fight               int         战斗力
                               json_job                 int         职业id
                               json_jobname             varchar     职业名称
                               json_sex                 char        角色性别
                               json_guildid             int         帮派id
                               json_guildname           varchar     帮派名称
                               json_guildtitleid        int         帮派称号id
                               json_guildtitlename      varchar     帮派称号
                               json_firstRechargeAmount varchar     首次充值rmb金额
                               json_totalRechargeAmount varchar     总充值rmb 金额
                               json_friendscount        int         好友数量
                               json_friendsidlist       varchar     好友id 列表  （如：123,1443,5454,454,546  ——为好友id，以逗号隔开）
                               《json_friendsid》_intimacy     int   好友亲密度  （456_intimacy   ——456（为好友id）_intimacy(为亲密度的key值)）
                               《json_friendsid》_nexusid      int   好友关系值id  （4343_nexusid   ——4343（为好友id）_nexusid(为关系值id的key值)）
                               《json_friendsid》_nexusname  varchar   好友关系值id  （434_nexusname   ——434（为好友id）_nexusid(为关系名称的key值)）

     * @return 解析出错时为异常信息，否则为空串
     */
    @Override
    public String UploadUserData(String jsonStr) {
        // Returns an empty string whenever jsonStr parses and has a "type", even if the type is
        // unknown or the report fails, because subUserInfo catches its own errors and reports them
        // as an "error" event. Only a malformed jsonStr or an absent "type" key puts exception
        // text into the return value.
        String formatInfo="" ;
        try {
            JSONObject json = new JSONObject(jsonStr);
            String type = json.getString("type") ;
           // Each recognised type maps to one CSMasterGameAction. An unrecognised type does
           // nothing and sends no event.
           switch ( type ){
               case "loginReport"://玩家角色登陆
                   subUserInfo( json ,CSMasterGameAction.LOGIN );
                   break;
               case "enterServerReport"://进入服务器区
                   subUserInfo( json ,CSMasterGameAction.ENTER_SERVER );
                   break;
               case "creatRoleReport"://创建角色
                   subUserInfo( json ,CSMasterGameAction.CREATE_ROLE );
                   break;
               case "levelUpReport"://角色升级
                   subUserInfo( json ,CSMasterGameAction.LEVEL_UP );
                   break;
               case "logoutReport"://角色退出登陆
                   subUserInfo( json ,CSMasterGameAction.ROLE_LOGOUT );
                   break;
           }
        }catch ( Exception err ) {
            formatInfo = err.toString() ;
        }

        return formatInfo;
    }

    /**
     * Reads the role, zone, recharge, guild and friend fields, builds the platform sub-user info
     * and submits it with the given action. It then sends a "SubUserInfo" event whose payload is
     * {"typo": n, "String": summary}. A missing key or a bad number aborts before the submit, and
     * the failure is reported as an "error" event instead.
     */
    private void subUserInfo( JSONObject json , CSMasterGameAction action  ){
        try {
            String rolename = json.getString("json_rolename");
            String roleid = json.getString("json_roleid");
            String uesrname = json.getString("json_username");
            String level = json.getString("json_level");
            String sid = json.getString("json_sid");
            String snmae = json.getString("json_sname");
            String firstRechargeAmount = json.getString("json_firstRechargeAmount");
            String totalRechargeAmount = json.getString("json_totalRechargeAmount");
            Long rolectime = json.getLong("json_rolectime");
            int fight = json.getInt("json_fight");
            int job = json.getInt("json_job");
            String jobname = json.getString("json_jobname");
            String josex = json.getString("json_sex");
            String viplevel = json.getString("json_viplevel");
            int guildid = json.getInt("json_guildid");
            String guildname = json.getString("json_guildname");//帮派名称
            int guildtitleid = json.getInt("json_guildtitleid");//帮派称号id
            String guildtitlename = json.getString("json_guildtitlename");//帮派称号

            //好友 ======================================
            int friendscount = json.getInt("json_friendscount");
            // Friends come from a comma-separated id list plus three keys per id, each built as
            // "json_" + id + suffix. For example, friendscount 2 with json_friendsidlist "123,456"
            // reads json_123_intimacy, json_123_nexusid and json_123_nexusname, then the same
            // three keys for 456.
            String friendsiglist = json.getString("json_friendsidlist");
            ArrayList<Map<String,Object>> friendslist = null ;
            String friendsComment = "" ;
            // With a count of zero or less, friendslist stays null, and that null is what
            // setFriendsList receives; friendsComment then stays empty.
            if( friendscount>0 ){
                friendslist =new ArrayList<Map<String,Object>>() ;

                String[] friendIdArray = friendsiglist.split(",") ;
                // The loop runs friendscount times over the split ids, so the count must not
                // exceed the number of ids; an index past the end throws into the "error" catch. A
                // trailing comma adds no entry, because split drops trailing empty strings. An
                // inner empty entry, such as the middle one in "123,,456", is skipped but still
                // uses up one counted slot.
                for( int a=0 ; a<friendscount ; a++ ){
                    String id = friendIdArray[a] ;
                    if( id != null && !id.isEmpty() ) {
                        int intimacy = json.getInt("json_" + id + "_intimacy");
                        int nexusid = json.getInt("json_" + id + "_nexusid");
                        String nexusname = json.getString("json_" + id + "_nexusname");

                        Map<String, Object> oneFriends = new HashMap<String, Object>();
                        oneFriends.put("roleid",id);
                        oneFriends.put("intimacy",intimacy);
                        oneFriends.put("nexusid",nexusid);
                        oneFriends.put("nexusname",nexusname);
                        friendslist.add(oneFriends);
                        
                        friendsComment+="好友id："+id+",好友亲密度："+intimacy+",好友关系id："+nexusid +",好友关系名称："+nexusname+"," ;
                    }
                }
            }
            
            // The builder is filled in two chained runs on the same instance, so both sets of
            // fields end up in the single build() call below.
            CSMasterPlatformSubUserInfo.Builder userInfo = new CSMasterPlatformSubUserInfo.Builder();
           
            userInfo.setRoleName( rolename )//角色名称         
            .setRoleId(roleid) //角色Id         
            .setUserName(uesrname) //用户帐号名称        
            .setGameLevel(level)//游戏等级     
            .setVipLevel(viplevel); //vip等级
            userInfo 
            .setPower( fight ) //战力           
            .setProfessionId( job ) //职业Id         
            .setProfession(jobname) //职业名称       
            .setGuildName(guildname) //所在社团名称     
            .setGuildId(guildid) //所在社团ID        
            .setGuildTitleId( guildtitleid ) //所在社团称号ID    
            .setGuildTitleName(guildtitlename) //所在社团称号名称 
            .setGender(josex) //帐号性别
            .setZoneId(sid) //游戏分区ID         
            .setZoneName(snmae) //游戏区名称        
            .setRoleCTime(rolectime)//角色创建时间              
            .setFirstRechargeAmount(firstRechargeAmount)         
            .setTotalRechargeAmount(totalRechargeAmount);
            userInfo .setFriendsList( friendslist ) ;
            
            // 上传角色操作接口
            masterSDK.submitUserInfo(mMainActivity, action, userInfo.build() );
    
            // The summary is built only after submitUserInfo returns, so it describes data already
            // handed to the SDK. The friend text is appended after an extra comma.
            String formatInfo= String.format("上传信息:角色名称：%s,角色id:%s,角色昵称：%s，角色等级：%s,服务器id：%s,服务器名称：%s,角色创建时间：%s,战斗力:%s,职业id:%s,职业名称：%s,角色性别：%s,vip等级:%s,帮派id：%s，帮派名称：%s,帮派称号id：%s,帮派称号：%s,",rolename,roleid,uesrname,level,sid,snmae,Long.toString(rolectime),Integer.toString(fight),Integer.toString(job),jobname,josex,viplevel,Integer.toString(guildid),guildname,Integer.toString(guildtitleid),guildtitlename) ;
            
            formatInfo+=  ","+ friendsComment  ;
            
            // The action is turned back into a label and a number: LOGIN 1, ENTER_SERVER 2,
            // CREATE_ROLE 3, LEVEL_UP 4, ROLE_LOGOUT 5. For "levelUpReport", typo is 4 and the
            // summary is prefixed with the level-up label.
            String typeName = "" ;
            int typo=0;
            if( action == CSMasterGameAction.LOGIN ){
                typeName = "登陆" ;
                typo=1;
            }
            if( action == CSMasterGameAction.ENTER_SERVER ){
                typeName = "进入区服" ;
                typo=2;
            }
            if( action == CSMasterGameAction.CREATE_ROLE ){
                typeName = "角色创建" ;
                typo=3;
            }
            if( action == CSMasterGameAction.LEVEL_UP ){
                typeName = "角色升级" ;
                typo=4;
            }
            if( action == CSMasterGameAction.ROLE_LOGOUT ){
                typeName = "登出" ;
                typo=5;
            }
            
            formatInfo= typeName +formatInfo ;
            if( _debugToast ){
                Toast.makeText( mMainActivity , formatInfo , Toast.LENGTH_LONG ).show();
            }
            ToolActivity.Logger( formatInfo ) ;


            JSONObject result = new JSONObject() ;
            result.put("typo",typo );
            result.put("String",formatInfo);

            mMainActivity.DoCallBack("SubUserInfo", true, result.toString()  ) ;
        }catch ( Exception err ){
            mMainActivity.DoCallBack("error", false, err.toString() ) ;
        }
    }



    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    public void onResume() {
        // This hook and those below forward the activity event to the SDK with mMainActivity as
        // the activity. They rely on onCreate having set masterSDK.
        masterSDK.onResume(mMainActivity);
        
    }

    /**
     * Called when the activity is going into the background.
     */
    @Override
    public void onPause() {
        masterSDK.onPause(mMainActivity);
        
    }

    /**
     * Called when the activity is no longer visible to the user.
     */
    @Override
    public void onStop() {
        masterSDK.onStop(mMainActivity);
        
    }

    /**
     * Perform any final cleanup before an activity is destroyed.
     */
    @Override
    public void onDestroy() {
        masterSDK.onDestroy(mMainActivity);
        
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        masterSDK.onConfigurationChanged(mMainActivity, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        masterSDK.onWindowFocusChanged(hasFocus);
        
    }

    /**
     * Passes the state bundle to the SDK before the activity may be killed.
     *
     * @param outState
     *            The bundle which will receive the current state of the
     *            activity.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The outgoing bundle goes to the SDK here, but the restore hook below passes nothing back
        // to it.
        masterSDK.onSaveInstanceState(mMainActivity, outState);
        

    }
    
    /**
     * Restored state is not forwarded; nothing here reads the saved bundle.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        
    }

    /**
     * Forwards the result of a started activity to the SDK.
     *
     * @param requestCode
     *            The simple code passed to the startActivityForResult()
     * @param resultCode
     *            The description of the result, whether is successfully
     * @param data
     *            The data returned from the activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        masterSDK.onActivityResult(mMainActivity, requestCode,
                resultCode, data);
        
    }

    /**
     * The result of whether user grants the runtime permission.
     *
     * @param requestCode
     *            The code passed to the permission request
     * @param permissions
     *            The requested permissions
     * @param grantResults
     *            The grant results for the permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        masterSDK.onRequestPermissionsResult(mMainActivity, requestCode,
                permissions, grantResults);
        
    }

    /**
     * Called when the activity has detected the user's press of the back key.
     */
    @Override
    public void onBackPressed() {
    
        
    }

    /**
     * onStart, onRestart and onNewIntent forward in the same way as the hooks above.
     */
    @Override
    public void onStart() {
        masterSDK.onStart(mMainActivity);
        
    }

    @Override
    public void onRestart() {
        masterSDK.onRestart(mMainActivity);
        
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        masterSDK.onNewIntent(mMainActivity, intent);
        
    }
    
    /**
     * 当产生物理键盘的点击事件 调用这个方法
     *
     * @param keyCode
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key whenever mMainActivity is set, so all keys count as handled;
        // it returns false only before onCreate. The back key first runs onBack, which may open
        // the platform quit dialog or send "Quit". Every key, back included, is then sent as
        // "OnKeyDown_Native" with the key code as text, and the boolean says whether the platform
        // has its own quit dialog.
        boolean isBack = false ;
        if( mMainActivity != null ) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBack();
            }
            mMainActivity.DoCallBack("OnKeyDown_Native", masterSDK.hadPlatformQuitUI(), String.valueOf(keyCode)) ;
            ToolActivity.Logger( "Android onKeyDown:" + keyCode ) ;
            isBack = true ;
        }
        return isBack ;
    }
    
    /**
     * 初始化
     */
    @Override
    public void DoInit(){
        // Reports the status set in onCreate: success with "1" after initialisation, otherwise
        // failure with "0".
        mMainActivity.DoCallBack("DoInit", ( iniStatus==1 ) , String.valueOf(iniStatus) ) ;
    }
    
    /**
     * Starts the force-update check; the argument is ignored. Its result reaches
     * DownloadApkCllback, which updates _nowDownLoadApk and sends "nowDownLoadApk".
     */
    public void DownLoadApk( String jsonStrinfo ) {
        masterSDK.checkForceUpdate(mMainActivity, DownloadApkCllback);
    }
    
    /**
     * 取得渠道名称
     */
    public String GetChannelName( String jsonStrinfo){
        // The argument is ignored; the channel name comes straight from the SDK.
        return masterSDK.getChannelName();
    }
    
    /**
     * 是否在正在下载 apk
     */
    @Override
    public String GetDownLoadState( String jsonStrinfo ){
        // Returns "true" or "false" from the flag last set by the force-update callback. It stays
        // "false" until a check has reported.
        return String.valueOf(_nowDownLoadApk) ;
    }
    
    /*
     * 获取qq或者微信个人信息（成员信息），包括渠道、openkey和openid
     */
    public void GetMemberInfo(){
        /* 未获取到时返回空值，
         * 正常情况返回一个带有一些值的 CSMasterMemberInfo 类*/
        CSMasterMemberInfo csMasterUserInfo = masterSDK.onGetMemberInfo(mMainActivity);
        // A null member info is reported as a failed "memberInfo" event. Otherwise, the channel,
        // openkey and openid JSON is only logged and toasted, while the event carries the member
        // object's own toString text.
        if (csMasterUserInfo != null) {
            if (csMasterUserInfo.getChannel().equals("WX")) {
                //获取微信信息
            }

            if (csMasterUserInfo.getChannel().equals("QQ")) {
                //获取QQ信息
            }
            if( _debugToast ) {
                Toast.makeText(mMainActivity , "获取会员信息成功："+csMasterUserInfo.toString() , Toast.LENGTH_LONG).show();
            }
            try {
                JSONObject json = new JSONObject() ;
                json.put("channel",csMasterUserInfo.getChannel()) ;
                json.put("openkey",csMasterUserInfo.getOpenKey()) ;
                json.put("openid",csMasterUserInfo.getOpenId()) ;
                
                if( _debugToast ) {
                    Toast.makeText(mMainActivity , "获取qq/微信会员信息成功:"+json.toString() , Toast.LENGTH_LONG).show();
                }
                ToolActivity.Logger( "获取qq/微信会员信息成功:"+json.toString() ) ;
                mMainActivity.DoCallBack("memberInfo", true, csMasterUserInfo.toString() ) ;
            }catch ( Exception err ){
                ToolActivity.Logger( "获取qq/微信会员信息失败:"+err.toString() ) ;
                mMainActivity.DoCallBack("memberInfo", false, "请获取qq/微信会员信息失败："+err.toString() ) ;
            }
         }else{
            ToolActivity.Logger( "请求打开qq/微信失败" ) ;
            mMainActivity.DoCallBack("memberInfo", false, "请求打开qq/微信失败"  ) ;            
        }
    }
    
    /*
     * 按区服id打开qq会员悬赋窗
     */
    public void OpenQQWindow( String jsonStrinfo ){
        // The zone id comes from json_sid. A malformed string or an absent key is only logged, and
        // no event goes back to the game, unlike submitGiftCode, which reports "error".
        try {
            JSONObject json = new JSONObject( jsonStrinfo );
            String zoneId= json.getString("json_sid") ;
        	masterSDK.onGetQQMemberUI(zoneId);
        	
    		if( _debugToast ){
    		 	Toast.makeText( mMainActivity , "请求打开QQ登录" , Toast.LENGTH_LONG ).show(); 
    		}
    		ToolActivity.Logger( "请求打开QQ登录成功"+jsonStrinfo ) ;
            
        } catch ( Exception err ) {
    		ToolActivity.Logger( "请求打开QQ登录失败"+jsonStrinfo ) ;
        }
    }
    
    /**
     * 按命令名执行扩展命令，未知命令返回 null
     */
    @Override
    public String ExecCmd( String cmdName,String jsonStrinfo ){
    	// Dispatches extra commands by name. Commands that only trigger an action return an empty
    	// string, GetDownLoadState and GetChannelName return their value, and any other name
    	// returns null, so callers can tell an unknown command from an empty result.
    	switch( cmdName ){
    	case "quit" :{
    		quit( );
    		return "" ;
        }
    	case "GetDownLoadState":{
    		return GetDownLoadState( jsonStrinfo) ;
    	}
    	case "OpenQQWindow":{
    		OpenQQWindow( jsonStrinfo ) ;
    		return "" ;
    	}
    	case "GetChannelName" :{
    		return GetChannelName( jsonStrinfo ) ;
    	}
    	case "GetMemberInfo" :{
    		GetMemberInfo( ) ;
    		return "" ;
    	}
        case "submitGiftCode" :{
            submitGiftCode( jsonStrinfo ) ;
            return "" ;
        }}
    	return null ;
    }
    
    /**
     * 添加事件监听
     */
    @Override
    public void SetUserListener(){;}

    //提交礼包码
    public void submitGiftCode( String jsonStrinfo ){
        // Reads the code under "giftCode" and submits it with the application context. A malformed
        // string or an absent key is reported as an "error" event; the outcome of the submit call
        // itself is not reported here.
        try{
            JSONObject json = new JSONObject( jsonStrinfo );
            String giftcode = json.getString("giftCode") ;
            masterSDK.submitGiftCode( mMainContext , giftcode ) ;
            ToolActivity.Logger( "提交礼包码"+giftcode ) ;
            if( _debugToast ){
                Toast.makeText(mMainActivity , "提交礼包码"+giftcode , Toast.LENGTH_LONG ).show();
            }
        }catch ( Exception err ){
            mMainActivity.DoCallBack("error", false, err.toString() ) ;
        }
    }
}
