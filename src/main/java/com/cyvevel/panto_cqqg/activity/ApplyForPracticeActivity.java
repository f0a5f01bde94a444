/*
 * Lets a student apply for an internship at an enterprise. On create it builds a one-column
 * options picker and requests the school's enterprise list; when the list arrives, the names are
 * copied into nameList in the same order as enterpriseList. Picking a name sets enterpriseID and
 * shows that enterprise's name and address. Tapping the checkbox image toggles isOk, and submit
 * posts the student, enterprise and school IDs once both are set. The top bar's left action closes
 * the screen, and its right action opens the enterprise status screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.EnterpriseListBean;
import com.cyvevel.panto_cqqg.bean.EnterpriseUpBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//申请实习
public class ApplyForPracticeActivity extends BaseActivity implements IPantoTopBarClickListener, OnOptionsSelectListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.ll_select_enterprise)
    LinearLayout llSelectEnterprise;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.iv_select_tiaokuan)
    ImageView ivSelectTiaokuan;
    @BindView(R.id.tv_select_tiaokuan)
    TextView tvSelectTiaokuan;
    @BindView(R.id.tv_select_enterprise)
    TextView tvSelectEnterprise;
    @BindView(R.id.tv_enterprise_address)
    TextView tvEnterpriseAddress;
    /**
     * Picker labels; index i matches enterpriseList index i, which onOptionsSelect relies on to
     * map a position back to a bean.
     */
    private ArrayList<String> nameList;
    private List<EnterpriseListBean> enterpriseList;
    /**
     * Null until a name is picked; submit refuses while it is null or empty.
     */
    private String enterpriseID;
    //不联动的多级选项
    private OptionsPickerView<String> pvNoLinkOptions;
    /**
     * Starts false; each tap on the checkbox image flips it.
     */
    private boolean isOk;//是否同意实习大纲要求


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_practice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {


        topBar.setonTopBarClickListener(this);

        //不联动的多级选项
        pvNoLinkOptions = new OptionsPickerBuilder(this, this)
                .isDialog(false)
                .setContentTextSize(18)
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.two_title_color))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .build();

        // The fetch starts during setup; until it succeeds nameList is null and tapping the
        // enterprise row does nothing.
        getData();
    }

    @OnClick({R.id.ll_select_enterprise, R.id.iv_select_tiaokuan, R.id.tv_select_tiaokuan, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                //判断相关信息不能为空

                if (CommonUtil.isNullOrEmpty(enterpriseID)) {
                    showShortSnack("请选择实习企业");
                    return;
                }
                if (!isOk) {
                    showShortSnack("请您确认同意实习大纲要求");
                    return;
                }
                save();
                break;
            case R.id.ll_select_enterprise:
                //选择企业
                if (CommonUtil.isNotEmpty(nameList)) {
                    pvNoLinkOptions.setPicker(nameList);
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.iv_select_tiaokuan:
                //选择 实习大纲
                isOk = !isOk;
                agreeTerms(isOk);
                break;
            case R.id.tv_select_tiaokuan:
                //查看实习大纲
                Intent intent1 = new Intent(ApplyForPracticeActivity.this, TermsActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * On success it shows the server message and closes. On code -1 it marks the login expired by
     * resetting the token age to 0. Other failures show the message and leave the screen open for
     * another try.
     */
    private void save() {
        EnterpriseUpBean enterpriseUpBean = new EnterpriseUpBean();
        enterpriseUpBean.setStudentID(SharedPrefrenceUtil.getUserID(this));
        enterpriseUpBean.setEnterpriseID(enterpriseID);
        enterpriseUpBean.setSchoolID(SharedPrefrenceUtil.getSchoolID(this));
        PantoInternetUtils.postResquest(this, "http://203.0.113.10:8201/api/v1/Internship/ApplyEnterprise", enterpriseUpBean, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase enterpriseListBeanResultBase = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                if (enterpriseListBeanResultBase.isSuccess()) {
                    showShortSnack(enterpriseListBeanResultBase.msg);
                    finish();
                } else {
                    if (-1 == enterpriseListBeanResultBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(ApplyForPracticeActivity.this, 0L);//过期
                        showShortSnack(enterpriseListBeanResultBase.msg);
                    } else {
                        showShortSnack(enterpriseListBeanResultBase.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }


    /**
     * 获取数据
     */
    public void getData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
        // Page 0 with a page size of 999 asks for the list in one request.
        maps.put("pageindex", "0");
        maps.put("pagesize", "999");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/GetEnterpriseList", maps, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<EnterpriseListBean> enterpriseListBeanResultBase = new Gson().fromJson(response, new TypeToken<ResultBase<EnterpriseListBean>>() {
                }.getType());
                if (enterpriseListBeanResultBase.isSuccess()) {
                    // Replaces any earlier list, and the names are rebuilt from it at once.
                    enterpriseList = enterpriseListBeanResultBase.data;
                    initData();
                } else {
                    // On -1 the token age is reset without showing a message, unlike in save.
                    if (-1 == enterpriseListBeanResultBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(ApplyForPracticeActivity.this, 0L);//过期
                    } else {
                        showShortSnack(enterpriseListBeanResultBase.msg);
                    }
                }
            }

            // Network errors show nothing here, and nameList stays unset.
            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //选项1
        nameList = new ArrayList<>();
        // A fresh list is built on each call, one name per bean, in the same order.
        for (EnterpriseListBean bean : enterpriseList) {
            nameList.add(bean.getEnterpriseName());
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        Intent intent = new Intent(ApplyForPracticeActivity.this, EnterpriseStatusActivity.class);
        startActivity(intent);
        return null;
    }



    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 indexes enterpriseList directly, because nameList was built in the same order;
        // picking the third name gives options1 = 2 and enterpriseList.get(2).
        enterpriseID = null;
        //返回的分别是三个级别的选中位置
        EnterpriseListBean bean = enterpriseList.get(options1);
        tvSelectEnterprise.setText(bean.getEnterpriseName());
        // Both branches show the address; when it is null or empty the hint is also blanked, so no
        // placeholder remains.
        if (CommonUtil.isNullOrEmpty(bean.getAddress())) {
            tvEnterpriseAddress.setHint("");
            tvEnterpriseAddress.setText(bean.getAddress());
        } else {
            tvEnterpriseAddress.setText(bean.getAddress());
        }

        enterpriseID = bean.getEnterpriseID();
    }

    /**
     * 同意条款
     */
    private void agreeTerms(boolean isOK) {
        // True shows the agreed icon, false restores the default one.
        if (isOK) {
            ivSelectTiaokuan.setImageResource(R.mipmap.icon_apply_for_practice_ok);//同意条款
        } else {
            ivSelectTiaokuan.setImageResource(R.mipmap.icon_apply_for_practice_select);//默认点击
        }
    }
}
