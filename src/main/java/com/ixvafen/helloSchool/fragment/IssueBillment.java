/*
 * Hosts a form for posting a task in one of four categories, with a reward amount, descriptions, a
 * start point picked on a map, an end address, a deadline and up to three pictures. Every click
 * goes through button, which opens popups, other activities or the time picker. Their answers come
 * back through onActivityResult, the picker callback and the presenter listener, and are stored in
 * the string fields. A category switch always passes through a confirmation popup that clears the
 * form first. On publish the collected values go to presenter.publishTask; model receives an
 * IssueBillBean, opens ZaixianzhifuActivity with it and clears the form again.
 */
package com.ixvafen.helloSchool.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.ChooseAddressActivity;
import com.ixvafen.helloSchool.activity.MapActivity;
import com.ixvafen.helloSchool.activity.StudentActivity;
import com.ixvafen.helloSchool.activity.WebUrlActivity;
import com.ixvafen.helloSchool.activity.ZaixianzhifuActivity;
import com.ixvafen.helloSchool.base.ToolBarFragment;
import com.ixvafen.helloSchool.beans.IssueBillBean;
import com.ixvafen.helloSchool.beans.PublishInfoBean;
import com.ixvafen.helloSchool.presenter.IssueBillPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements EntityView for IssueBillBean, whose shown callback, model, ends a publish.
 */
public class IssueBillment extends ToolBarFragment<IssueBillPresenter> implements EntityView<IssueBillBean> {


    /**
     * IssueBillment$$ViewBinder fills these fields from the ids and can write them because they
     * are package-private. They are null before binding and after unbinding.
     */
    @Bind(R.id.fd_dmdn)
    LinearLayout fd_dmdn;
    @Bind(R.id.fd_jywp)
    LinearLayout fd_jywp;
    @Bind(R.id.fd_wpjy)
    LinearLayout fd_wpjy;
    @Bind(R.id.fd_xyfw)
    LinearLayout fd_xyfw;
    @Bind(R.id.fd_tupian)
    LinearLayout fd_tupian;
    @Bind(R.id.fb_quxiao)
    ImageView fb_quxiao;
    @Bind(R.id.fb_tishi)
    LinearLayout fb_tishi;
    @Bind(R.id.ll_startaddress)
    LinearLayout ll_startaddress;
    @Bind(R.id.fb_fabuxuqiu)
    TextView fb_fabuxuqiu;
    @Bind(R.id.fd_dmdntu)
    ImageView fd_dmdntu;
    @Bind(R.id.fd_jywptu)
    ImageView fd_jywptu;
    @Bind(R.id.fd_wpjytu)
    ImageView fd_wpjytu;
    @Bind(R.id.fd_xyfwtu)
    ImageView fd_xyfwtu;
    @Bind(R.id.fd_dmdnzi)
    TextView fd_dmdnzi;
    @Bind(R.id.fd_jywpzi)
    TextView fd_jywpzi;
    @Bind(R.id.fd_wpjyzi)
    TextView fd_wpjyzi;
    @Bind(R.id.fd_xyfwzi)
    TextView fd_xyfwzi;
    @Bind(R.id.tv_startaddress)
    TextView tv_startaddress;
    @Bind(R.id.et_addressdetail)
    EditText et_addressdetail;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.et_intro)
    EditText et_intro;
    @Bind(R.id.et_conceal)
    EditText et_conceal;
    @Bind(R.id.et_remark)
    EditText et_remark;
    @Bind(R.id.fb_shijian)
    TextView fb_shijian;
    @Bind(R.id.tv_endaddress)
    TextView tv_endaddress;
    @Bind(R.id.fb_time)
    LinearLayout fb_time;
    @Bind(R.id.ll_endaddress)
    LinearLayout ll_endaddress;
    @Bind(R.id.accept_address)
    LinearLayout accept_address;
    @Bind(R.id.fb_yaoqing)
    ImageView fb_yaoqing;
    @Bind(R.id.iv_image1)
    ImageView iv_image1;
    @Bind(R.id.iv_image2)
    ImageView iv_image2;
    @Bind(R.id.iv_image3)
    ImageView iv_image3;
    @Bind(R.id.tv_head)
    TextView tv_head;
    /**
     * The layout inflated for this fragment must contain every id bound above, because each lookup
     * in the binder is required.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_fabuxuqiu;
    }

    @Override
    protected String provideTitle() {
        return "发布需求";
    }

    @Override
    public IssueBillPresenter createPresenter() {
        return new IssueBillPresenter();
    }

    @OnClick({R.id.fd_dmdn, R.id.fd_jywp, R.id.fd_wpjy, R.id.fd_xyfw, R.id.fb_quxiao, R.id.ll_startaddress, R.id.fb_fabuxuqiu, R.id.fb_time, R.id.ll_endaddress,R.id.fb_yaoqing
    ,R.id.iv_image1,R.id.iv_image2,R.id.iv_image3})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.fd_dmdn:
                // type starts as "1" and is only ever assigned literals, so it is never null here.
                // Tapping the category already chosen does nothing; any other category opens the
                // confirm popup, which wipes the form.
                if (!this.type.equals("1")) {
                    showPopwindowClear("1");
                }
                break;
            case R.id.fd_jywp:
                if (!this.type.equals("2")) {
                    showPopwindowClear("2");
                }
                break;
            case R.id.fd_wpjy:
                if (!this.type.equals("3")) {
                    showPopwindowClear("3");
                }
                break;
            case R.id.fd_xyfw:
                if (!this.type.equals("4")) {
                    showPopwindowClear("4");
                }
                break;
            case R.id.fb_quxiao:
                // Hides the tip bar for the rest of this view's life. Nothing in this class shows
                // it again.
                this.fb_tishi.setVisibility(View.GONE);
                break;
            case R.id.ll_startaddress:
                // The map opens only when ToolsUtils.isOPen returns true; otherwise a toast is
                // shown. Request code 333 must match the onActivityResult branch that reads
                // address, lat and lng.
                if (ToolsUtils.isOPen(getContext())) {
                    this.startActivityForResult(MapActivity.class, 333);
                } else ToolsUtils.toast(getContext(), "请打开GPS和网络后重试！");
                break;
            case R.id.fb_fabuxuqiu:
                String money = this.et_money.getText().toString();
                String intro = this.et_intro.getText().toString();
                String conceal = this.et_conceal.getText().toString();
                String remark = this.et_remark.getText().toString();
                // Publishing requires the user's confirm value to be "2". Any other value shows
                // the popup that leads to StudentActivity instead.
                if (UserUtil.getUser().confirm.equals("2")) {
                    // The deadline label must hold text from the picker. getTimes produces
                    // "yyyy-MM-dd HH:mm", and appending ":00" adds the seconds. The address is the
                    // start address and the detail joined by a space, then trimmed: a start
                    // address "A" with an empty detail sends "A", not "A ". addressId stays ""
                    // until a default or a picked end address sets it.
                    if (!StringUtil.isEmpty(this.fb_shijian.getText().toString())) {
                        // startAddress, startLng and startLat are null until a map result
                        // arrives and again after clear(). Note that longitude is passed before
                        // latitude.
                        presenter.publishTask(money, this.type, intro, conceal, remark, (this.startAddress + " " + this.et_addressdetail.getText()).trim(), this.startLng, this.startLat, this.addressId
                                , this.fb_shijian.getText().toString() + ":00",
                                image1,image2,image3);
                    } else ToolsUtils.toast(view.getContext(), "请选择规定时间");
                } else{
                    // Both the context and the anchor view are passed in explicitly.
                    showPopwindowFakuan(getContext(), this.tv_head);
                }
                break;
            case R.id.fb_time:
               // Shows the picker for fb_shijian. onTimeSelect receives that same view as v and
               // writes the formatted time into it.
               this.pvTime.show(this.fb_shijian);
                break;
            case R.id.ll_endaddress:
                // A result for request 444 is accepted only with result code -222, not with
                // RESULT_OK.
                startActivityForResult(ChooseAddressActivity.class, 444);
                break;
            case R.id.fb_yaoqing:
                // The user's memberId is appended to the query, so the page opened is specific to
                // that member. type 8 is passed as an extra for WebUrlActivity.
                startActivity(new Intent(view.getContext(), WebUrlActivity.class).putExtra("title", "推广中心").putExtra("path", "http://share.example/public/index.php/index/login/share_zhuce?args=" + UserUtil.getUser().memberId).putExtra("type", 8));
                break;
            case R.id.iv_image1:
                // imageNo must be set before the popup opens, because onActivityResult later reads
                // it to choose which slot the picture fills.
                imageNo=1;
                showPopwindowtouxiang(getContext());
                break;
            case R.id.iv_image2:
                imageNo=2;
                showPopwindowtouxiang(getContext());
                break;
            case R.id.iv_image3:
                imageNo=3;
                showPopwindowtouxiang(getContext());
                break;
        }
    }

    /**
     * Switches the form to category "1". It highlights this icon and label, resets the other
     * three, hides the picture row, sets the address and description hints, and shows the
     * end-address row. The four category methods differ only in the highlighted entry, these
     * hints, the visibility of the picture and end-address rows, and the type they store.
     */
    private void daimaidaiqu() {
        this.fd_dmdntu.setImageResource(R.mipmap.fa_dai1);
        this.fd_jywptu.setImageResource(R.mipmap.fa_jie0);
        this.fd_wpjytu.setImageResource(R.mipmap.fa_wu0);
        this.fd_xyfwtu.setImageResource(R.mipmap.fa_xiao0);
        this.fd_dmdnzi.setTextColor(getResources().getColor(R.color.theme_blue1));
        this.fd_jywpzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_wpjyzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_xyfwzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_tupian.setVisibility(View.GONE);
        type = "1";
        this.tv_startaddress.setHint("请选择代买/代拿地址");
        this.et_intro.setHint("请描述代买/代拿物品的位置和信息");
        this.accept_address.setVisibility(View.VISIBLE);
    }

    /**
     * Category "2" gets the same changes as daimaidaiqu, with the second entry highlighted.
     */
    private void jieyongwupin() {
        this.fd_dmdntu.setImageResource(R.mipmap.fa_dai0);
        this.fd_jywptu.setImageResource(R.mipmap.fa_jie1);
        this.fd_wpjytu.setImageResource(R.mipmap.fa_wu0);
        this.fd_xyfwtu.setImageResource(R.mipmap.fa_xiao0);
        this.fd_dmdnzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_jywpzi.setTextColor(getResources().getColor(R.color.theme_blue1));
        this.fd_wpjyzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_xyfwzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_tupian.setVisibility(View.GONE);
        this.tv_startaddress.setHint("请选择借用物品地址");
        this.et_intro.setHint("请描述借用物品的位置和信息");
        this.accept_address.setVisibility(View.VISIBLE);
        type = "2";
    }

    /**
     * Category "3" is the only one that shows fd_tupian, the row of picture slots.
     */
    private void wupinjiaoyi() {
        this.fd_dmdntu.setImageResource(R.mipmap.fa_dai0);
        this.fd_jywptu.setImageResource(R.mipmap.fa_jie0);
        this.fd_wpjytu.setImageResource(R.mipmap.fa_wu1);
        this.fd_xyfwtu.setImageResource( R.mipmap.fa_xiao0);
        this.fd_dmdnzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_jywpzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_wpjyzi.setTextColor(getResources().getColor(R.color.theme_blue1));
        this.fd_xyfwzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_tupian.setVisibility(View.VISIBLE);
        this.tv_startaddress.setHint("请选择物品交易地址");
        this.et_intro.setHint("请描述物品交易的位置和信息");
        this.accept_address.setVisibility(View.VISIBLE);
        type = "3";
    }

    /**
     * Category "4" is the only one that hides accept_address. addressId keeps whatever value it
     * had.
     */
    private void xiaoyuanfuwu() {
        this.fd_dmdntu.setImageResource(R.mipmap.fa_dai0);
        this.fd_jywptu.setImageResource(R.mipmap.fa_jie0);
        this.fd_wpjytu.setImageResource(R.mipmap.fa_wu0);
        this.fd_xyfwtu.setImageResource(R.mipmap.fa_xiao1);
        this.fd_dmdnzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_jywpzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_wpjyzi.setTextColor(getResources().getColor(R.color.theme_font));
        this.fd_xyfwzi.setTextColor(getResources().getColor(R.color.theme_blue1));
        this.fd_tupian.setVisibility(View.GONE);
        this.tv_startaddress.setHint("请选择校园服务地址");
        this.et_intro.setHint("请描述校园服务的位置和信息");
        this.accept_address.setVisibility(View.GONE);
        type = "4";
    }

    /**
     * Popup for choosing an image source. The album and camera options, after the CAMERA and
     * WRITE_EXTERNAL_STORAGE permissions are granted, ask the presenter to start the picker. The
     * cancel and background taps just close the popup.
     */
    public void showPopwindowtouxiang(final Context context) {
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_touxiang, null);
        new LinearLayoutManager(context).setOrientation(RecyclerView.VERTICAL);
        // The popup fills the screen and is focusable, so it takes touches and the back key. Its
        // tinted background covers the form.
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // An ARGB colour, giving a translucent dark backdrop over the full-screen popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(popupWindow, tv_head, 0, 0, 0);
        TextView xiangce = layout.findViewById(R.id.tv_xiangce);
        TextView paizhao = layout.findViewById(R.id.tv_paizhao);
        TextView quxiao = layout.findViewById(R.id.tv_quxiao);
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onGrant moves on, calling presenter.config with this fragment. onDenied is
                // empty, so a refusal leaves the image slots unchanged.
                PermissionCompat.create(getContext()).permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        presenter.config(IssueBillment.this);
                    }

                    @Override
                    public void onDenied(String permission, boolean retry) {

                    }
                }).build().request();
                // The popup closes as soon as the request is made, without waiting for the answer.
                popupWindow.dismiss();
            }
        });
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker offers the camera too (isCamera in presenter.config).
                xiangce.performClick();
            }
        });
        // Cancel and a tap on ll_setting only close the popup. imageNo keeps the tapped slot until
        // the next image tap sets it again.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        layout.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // publishInfo is requested on every resume, so the default end address (unless the user
        // picked one) and the minimum-amount hint stay current. The listener that handles the answer is set in
        // initAllMembersView.
        presenter.publishInfo();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Handles each answer to the presenter.publishInfo call made in onResume. It writes both
        // fields and views.
        presenter.setMySuccessListener(new IssueBillPresenter.MySuccessListener() {
            @Override
            public void callback(PublishInfoBean infoBean) {
                phad=infoBean.phad;
                // A telhad of "0" only shows a toast; nothing here blocks publishing because of
                // it.
                if (infoBean.telhad.equals("0")){
                    ToolsUtils.toast(getContext(),"您还没有绑定手机号！");
                }
                // had "1" means a default address exists, so its id and text are taken in.
                // Otherwise only the label is blanked and addressId keeps its previous value.
                // An address the user picked (endPicked) is kept either way.
                if (infoBean.had.equals("1") && !endPicked) {
                    addressId = infoBean.addressId;
                    endAddress = infoBean.address;
                    TextUtil.setText(tv_endaddress,endAddress);
                } else if (!endPicked)
                    TextUtil.setText(tv_endaddress,"");

                // infoBean.content is shown as the minimum amount in the hint. For a content of
                // "5", the hint ends in "不低于5元".
                et_money.setHint("请填写悬赏金额，不低于"+infoBean.content+"元");
            }
        });
        // These set the picker's range limits; selectedDate, taken at this moment, is the value
        // the picker starts at.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 23);
        // The picker is built once and reused. The view passed to show() comes back as v, which is
        // why the cast to TextView holds for fb_shijian. The type array shows month, day, hour and
        // minute and hides the year and seconds, yet getTimes still writes the full year.
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(getTimes(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }

    /**
     * Uses the default time zone and locale. HH is the 24-hour clock, so a time of 9:05 in the
     * evening ends in "21:05".
     */
    private String getTimes(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * Created in initAllMembersView and null before then.
     */
    TimePickerView pvTime;
    /**
     * The start point from the map, with lat and lng kept as the strings received; clear() resets
     * it. endAddress comes from publishInfo or from the address chooser.
     */
    private String startAddress, startLat, startLng,endAddress;

    /**
     * Cropped picture paths for each slot. null means no picture, and all three are passed to
     * publishTask as they are.
     */
    String image1 = null;
    String image2 = null;
    String image3 = null;
    String phad = "";
    /**
     * The category code, "1" to "4", sent with publishTask. Only the four category methods change
     * it.
     */
    String type = "1";
    /**
     * Id of the end address sent with the task. It is "" until publishInfo reports a default or
     * the chooser returns one.
     */
    private String addressId = "";
    /**
     * Set to true when the user picks an end address and never reset in this class. After that,
     * later publishInfo answers no longer replace the address for the life of this fragment
     * instance.
     */
    private boolean endPicked;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            startAddress = data.getStringExtra("address");
            startLat = data.getStringExtra("lat");
            startLng = data.getStringExtra("lng");
            TextUtil.setText(tv_startaddress,startAddress);
        }else if (requestCode == 444 && resultCode == -222) {
            endAddress = data.getStringExtra("address");
            addressId = data.getStringExtra("addressId");
            endPicked = true;
            TextUtil.setText(tv_endaddress,endAddress);
        }else if (requestCode == 10084&&data != null) {
            // result of the picture selector
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // imageNo picks the slot, and only the first selected item's cut path is used. Filling
            // slot 1 reveals slot 2 and filling slot 2 reveals slot 3, so pictures are added in
            // order, up to three. For example, picking path p for slot 1 sets image1 to p and
            // makes iv_image2 visible.
            switch (imageNo){
                case 1:
                    image1 = images.get(0).getCutPath();
                    TextUtil.getImagePath(getContext(), image1, iv_image1,100);
                    // Only a non-empty path reveals the next slot.
                    if (!StringUtil.isEmpty(image1)) {
                        iv_image2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    image2 = images.get(0).getCutPath();
                    TextUtil.getImagePath(getContext(), image2, iv_image2,100);
                    if (!StringUtil.isEmpty(image2)) {
                        iv_image3.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    image3 = images.get(0).getCutPath();
                    TextUtil.getImagePath(getContext(), image3, iv_image3,100);
                    break;
            }
        }
    }
    /**
     * Holds 1 to 3, set in button before the picture popup opens. It is 0 before the first image
     * tap, and 0 matches no case.
     */
    private  int imageNo;
    @Override
    public void model(IssueBillBean billBean) {
        startActivity(new Intent(getContext(), ZaixianzhifuActivity.class)
                .putExtra("IssueBillBean",billBean));
        clear();
    }

    /**
     * Resets the inputs, images and the start point picked on the map but leaves alone type, the
     * picked time and the end address. A category switch or a new task therefore still uses those.
     */
    private void clear(){
        et_money.setText(null);
        et_intro.setText(null);
        tv_startaddress.setText(null);
        startAddress = null;
        startLat = null;
        startLng = null;
        et_addressdetail.setText(null);
        et_conceal.setText(null);
        et_remark.setText(null);
        image1 = null;
        image2 = null;
        image3 = null;
        iv_image1.setImageResource(R.mipmap.fa_tu);
        iv_image2.setImageResource(R.mipmap.fa_tu);
        iv_image2.setVisibility(View.GONE);
        iv_image3.setImageResource(R.mipmap.fa_tu);
        iv_image3.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation before switching category. The type parameter hides the field of the
     * same name, so the switch reads the requested code while the category method it calls writes
     * the field. Cancelling or tapping ll_setting changes neither the form nor the category.
     */
    public void showPopwindowClear(final String type) {
        View layout = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_clear, null);
        new LinearLayoutManager(getContext()).setOrientation(RecyclerView.VERTICAL);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // When a keyboard appears, the window pans instead of resizing.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(popupWindow, tv_head, 0, 0, 0);
        TextView quxiao = layout.findViewById(R.id.quxiao);
        TextView queren = layout.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear runs before the category method, so the new hints land on emptied fields.
                clear();
                switch (type) {
                    case "1":
                        daimaidaiqu();
                        break;
                    case "2":
                        jieyongwupin();
                        break;
                    case "3":
                        wupinjiaoyi();
                        break;
                    case "4":
                        xiaoyuanfuwu();
                        break;
                }
                popupWindow.dismiss();
            }
        });


        layout.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                Log.e("消失", "----------");
            }
        });

    }
    /**
     * Shown when the user's confirm value is not "2". Confirming opens StudentActivity from the
     * given context, and the other taps only close the popup.
     */
    public void showPopwindowFakuan(Context context,TextView tv_head) {
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .ui_pop_authentication, null);
        new LinearLayoutManager(context).setOrientation(RecyclerView.VERTICAL);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(popupWindow, tv_head, 0, 0, 0);
        TextView quxiao = layout.findViewById(R.id.quxiao);
        TextView queren = layout.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the activity starts.
                popupWindow.dismiss();
                context.startActivity(new Intent(context,StudentActivity.class));
            }
        });


        layout.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                Log.e("消失", "----------");
            }
        });

    }

}
