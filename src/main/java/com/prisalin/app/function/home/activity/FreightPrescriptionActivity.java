/*
 * Lets the user pick a sending area and an arrival area, set a weight in kg and some parcel
 * dimensions, and then opens FreightPrescriptionFragment with both addresses and the weight.
 * Holding a kg icon starts a single-thread scheduler that posts a message to MyHandler every 100
 * ms, and MyHandler steps the weight on the main thread until the finger lifts. Each dimension
 * edit clamps the values at 200 and raises the shown weight to the volumetric weight
 * ceil(l*w*h/6000) whenever that beats the weight the user chose, which is kept in the weight
 * field. setCalEnable marks the calculate button selected once the entries look valid, and a
 * ViewPager shows three placeholder prescription cards.
 */
package com.prisalin.app.function.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.function.home.fragment.FreightPrescriptionFragment;
import com.prisalin.app.function.home.net.PrescriptionRes;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.dialogfragment.ChooseAreaDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 运费预估
 */
public class FreightPrescriptionActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ImageView addKgIcon;
    private ImageView deleteKgIcon;
    private ImageView addM3Icon;
    private ImageView deleteM3Icon;
    private EditText kgNumEdit;
    private TextView m3NumView;
    private TextView sendAddressView;
    private TextView arriveAddressView;
    private EditText lengthEdit;
    private EditText widthEdit;
    private EditText heightEdit;
    private Button calculateButton;

    /**
     * Both stay null until an area is chosen for that side; onAddressChosen replaces them with new
     * objects, and canClick passes them to the fragment as parcelables.
     */
    private AddressInfo sendInfo;
    private AddressInfo receiveInfo;

    /**
     * ViewPagerAdapter receives this same list instance in setupViewPager; onDestroy clears it and
     * drops the reference.
     */
    List<PrescriptionRes.Respones.Prescription> prescriptions = new ArrayList<>();

    /**
     * showAreaDialog sets this, and onAddressChosen reads it later, so a chosen area is applied to
     * the side whose dialog was opened.
     */
    private TextView currentAddressView;
    /**
     * Created during field initialisation on the main thread, so the stepping messages posted from
     * the scheduler thread are handled where views may be touched.
     */
    private Handler handler = new MyHandler(this);
    /**
     * Non-null only while a kg icon is held; startRepeat creates it and stopRepeat shuts it down
     * and clears it.
     */
    private ScheduledExecutorService scheduledExecutor;
    /**
     * The weight the user chose, by typing or by stepping. updateVolumeWeight uses it as the floor
     * and puts it back into the field when the volumetric weight is not larger. It starts as "1".
     */
    String weight = "1";
    /**
     * weightWatcher copies typed text into weight only while this is true. updateVolumeWeight
     * clears it so that its own setText of a volumetric value does not overwrite the user's
     * weight. Touching the weight field sets it back to true.
     */
    public boolean allowWeightUpdate = true;

    /**
     * Holds the activity only through a WeakReference, so queued messages don't keep it strongly
     * reachable. msg.what is the view id of the held icon, which selects whether to step up or
     * down.
     */
    static class MyHandler extends Handler{
        private WeakReference<FreightPrescriptionActivity> activityRef;
        MyHandler(FreightPrescriptionActivity activity){
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case R.id.iv_add_kg:
                    String weightStr = activityRef.get().kgNumEdit.getText().toString();
                    if(TextUtils.isEmpty(weightStr)) {
                        return;
                    }
                    int weight = Integer.parseInt(weightStr);
                    // The upper bound is 60: a value of 59 becomes 60, and 60 stays 60.
                    if (weight < 60){
                        activityRef.get().kgNumEdit.setText(String.valueOf(weight + 1));
                    }
                    // Copied explicitly because weightWatcher may be ignoring changes
                    // (allowWeightUpdate is false after a dimension edit), and the stepped value
                    // must still become the new floor.
                    activityRef.get().weight = activityRef.get().kgNumEdit.getText().toString();
                    break;
                case R.id.iv_delete_kg:
                    weightStr = activityRef.get().kgNumEdit.getText().toString();
                    if(TextUtils.isEmpty(weightStr)) {
                        return;
                    }
                    weight = Integer.parseInt(weightStr);
                    // The lower bound is 1, so stepping down never reaches 0 or a negative value.
                    if(weight > 1){
                        activityRef.get().kgNumEdit.setText(String.valueOf(weight - 1));
                    }
                    activityRef.get().weight = activityRef.get().kgNumEdit.getText().toString();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_freight_pres);
        // Called after setContentView because setupViewPager looks up the ViewPager in that
        // layout.
        setupViewPager();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.feroght_pres));
        mTopTitleText.setTextColor(getResources().getColor(R.color.bg_black));
        setTopLeftImage(R.mipmap.icon_navigation_back);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        super.initView();
        addKgIcon = (ImageView) findViewById(R.id.iv_add_kg);
        deleteKgIcon = (ImageView) findViewById(R.id.iv_delete_kg);
        addM3Icon = (ImageView) findViewById(R.id.iv_add_m3);
        deleteM3Icon = (ImageView) findViewById(R.id.iv_delete_m3);
        kgNumEdit = (EditText) findViewById(R.id.tv_kg_num);
        m3NumView = (TextView) findViewById(R.id.tv_m3_num);
        sendAddressView = (TextView) findViewById(R.id.et_send_address);
        arriveAddressView = (TextView) findViewById(R.id.et_arrive_address);
        lengthEdit = (EditText) findViewById(R.id.et_long);
        widthEdit = (EditText) findViewById(R.id.et_width);
        heightEdit = (EditText) findViewById(R.id.et_height);

        calculateButton = (Button) findViewById(R.id.bt_calculation_freight);

        addM3Icon.setOnClickListener(this);
        deleteM3Icon.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
        arriveAddressView.setOnClickListener(this);
        sendAddressView.setOnClickListener(this);
        // The activity's own TextWatcher is attached to both address views and to all three
        // dimension fields, so each change reruns the 200 clamp and the volumetric weight
        // calculation.
        sendAddressView.addTextChangedListener(this);
        arriveAddressView.addTextChangedListener(this);
        lengthEdit.addTextChangedListener(this);
        widthEdit.addTextChangedListener(this);
        heightEdit.addTextChangedListener(this);

        // A touch listener is used instead of a click listener so that press and release can start
        // and stop the repeating step.
        addKgIcon.setOnTouchListener((v, e) -> onAddKgTouch(v, e));

        deleteKgIcon.setOnTouchListener((v, e) -> onDeleteKgTouch(v, e));

        // Touching the weight field means the user is about to type, so weight tracking is turned
        // back on.
        kgNumEdit.setOnTouchListener((v, e) -> onWeightTouch(v, e));

        // The weight field gets its own watcher instead of the activity's, so typing a weight does
        // not trigger the volumetric recalculation that rewrites the field.
        kgNumEdit.addTextChangedListener(weightWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nomal_send: // 立即寄件
                ActivityStartManger.goToSendExpressActivity(this);
                break;
            case R.id.iv_add_m3:
                String m3NumStr = m3NumView.getText().toString();
                if(TextUtils.isEmpty(m3NumStr)) {
                    return;
                }
                int m3Num = Integer.parseInt(m3NumStr);
                // The count steps up only while the current value is at most 100, and it steps
                // down only while it is above 0.
                if (m3Num <= 100) {
                    m3NumView.setText(String.valueOf(m3Num + 1));
                }
                setCalEnable();
                break;
            case R.id.iv_delete_m3:
                m3NumStr = m3NumView.getText().toString();
                if(TextUtils.isEmpty(m3NumStr)) {
                    return;
                }
                m3Num = Integer.parseInt(m3NumStr);
                if (m3Num > 0) {
                    m3NumView.setText(String.valueOf(m3Num - 1));
                }
                setCalEnable();
                break;
            case R.id.et_send_address:
                showAreaDialog(sendAddressView);
                break;
            case R.id.et_arrive_address:
                showAreaDialog(arriveAddressView);
                break;

            case R.id.bt_calculation_freight:
                // canClick checks the same conditions as setCalEnable, so the button still
                // responds when it is not selected but explains the first failure instead.
                canClick();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: send address, arrival address, then weight. Each address needs at
     * least 5 characters after trimming, and the weight must be non-empty and non-zero. Only the
     * first failing check shows a toast. When all pass, the fragment gets the bundle keys
     * "send_info", "receive_info" and "weight".
     */
    private void canClick() {
        String used = sendAddressView.getText().toString().trim();
        String arrive = arriveAddressView.getText().toString().trim();
        String kg = kgNumEdit.getText().toString().trim();
        if (used.length() < 5) {
            Toast.makeText(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5bc4\u4ef6\u5730\u5740", Toast.LENGTH_SHORT).show();
        } else if (arrive.length() < 5) {
            Toast.makeText(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6536\u4ef6\u5730\u5740", Toast.LENGTH_SHORT).show();
        }else if ("".equals(kg) || Integer.parseInt(kg) == 0) {
            Toast.makeText(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u7269\u54c1\u91cd\u91cf", Toast.LENGTH_SHORT).show();
        }
        else {
            FreightPrescriptionFragment dialogFragment = new FreightPrescriptionFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("send_info", sendInfo);
            bundle.putParcelable("receive_info", receiveInfo);
            // The weight is read from the field, so it may be a volumetric value that exceeds the
            // weight the user chose.
            bundle.putString("weight", kgNumEdit.getText().toString());
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(), FreightPrescriptionFragment.class.getSimpleName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scheduler is stopped before the handler queue is cleared, so no further step
        // messages arrive after the clear.
        stopRepeat();
        handler.removeCallbacksAndMessages(null);

        if (kgNumEdit != null) {
            kgNumEdit.removeTextChangedListener(weightWatcher);
        }
        if (sendAddressView != null) {
            sendAddressView.removeTextChangedListener(this);
        }
        if (heightEdit != null) {
            heightEdit.removeTextChangedListener(this);
        }
        if (widthEdit != null) {
            widthEdit.removeTextChangedListener(this);
        }
        if (lengthEdit != null) {
            lengthEdit.removeTextChangedListener(this);
        }
        if (sendAddressView != null) {
            sendAddressView.removeTextChangedListener(this);
        }
        if (arriveAddressView != null) {
            arriveAddressView.removeTextChangedListener(this);
        }
        if (null != prescriptions) {
            prescriptions.clear();
            prescriptions = null;
        }
    }

    /**
     * 重量输入框监听
     */
    private TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (allowWeightUpdate) {
                weight = s.toString();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private boolean onWeightTouch(View v, MotionEvent e) {
        allowWeightUpdate = true;
        // Returning false leaves the touch to the EditText, so focus and cursor placement still
        // work.
        return false;
    }

    /**
     * ACTION_DOWN starts the repeat using this icon's id as the message code. UP or CANCEL stops
     * it and refreshes the button state. Returning true consumes the whole gesture, which is what
     * lets the later UP event reach this listener.
     */
    private boolean onDeleteKgTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startRepeat(v.getId());
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRepeat();
            setCalEnable();
        }
        return true;
    }

    /**
     * Works the same way as onDeleteKgTouch, except that the icon id makes MyHandler step the
     * weight up.
     */
    private boolean onAddKgTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startRepeat(v.getId());
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRepeat();
            setCalEnable();
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session tracking for the MobclickAgent analytics library is paired here with onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only one over-limit field is clamped per call because of the else-if chain. Its setText
     * calls back into this method, and that call then clamps the next field over 200. The cursor
     * is placed at index 3 after the clamped value.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String length = lengthEdit.getText().toString().trim();
        String width = widthEdit.getText().toString().trim();
        String height = heightEdit.getText().toString().trim();
        if (length.length() > 0 && Integer.parseInt(length) > 200) {
            lengthEdit.setText(getResources().getString(R.string.number_200));
            lengthEdit.setSelection(3);
        } else if (width.length() > 0 && Integer.parseInt(width) > 200) {
            widthEdit.setText(getResources().getString(R.string.number_200));
            widthEdit.setSelection(3);
        } else if (height.length() > 0 && Integer.parseInt(height) > 200) {
            heightEdit.setText(getResources().getString(R.string.number_200));
            heightEdit.setSelection(3);
        }

        // Runs on every watched change, including address changes, so the weight field is
        // refreshed whenever any of these inputs is edited.
        updateVolumeWeight();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    /**
     * An empty dimension counts as 0.0. For example, 50, 40 and 30 give 60000/6000 = 10, while 31,
     * 20 and 10 give 6200/6000 ≈ 1.03, which is ceiled to 2. If the user's weight is 3, the second
     * case puts "3" back into the field.
     */
    private void updateVolumeWeight() {
        // Cleared before setText so that weightWatcher ignores the write below and weight keeps
        // the user's value.
        allowWeightUpdate = false;
        String l = lengthEdit.getText().toString().trim();
        String w = widthEdit.getText().toString().trim();
        String h = heightEdit.getText().toString().trim();

        double length = Double.parseDouble(l.equals("") ? "0.0" : l);
        double width = Double.parseDouble(w.equals("") ? "0.0" : w);
        double height = Double.parseDouble(h.equals("") ? "0.0" : h);

        int volumeWeight = (int) Math.ceil(length * width * height / 6000);

        // 重量输入框被清空时按 0 比较
        int currentWeight = TextUtils.isEmpty(weight) ? 0 : Integer.parseInt(weight);
        if (volumeWeight > currentWeight) {
            this.kgNumEdit.setText("" + volumeWeight);
        }
        else{
            this.kgNumEdit.setText(weight);
        }
    }

    PrescriptionRes.Respones.Prescription normalPrescription;
    PrescriptionRes.Respones.Prescription tcPrescription;
    PrescriptionRes.Respones.Prescription tjPrescription;
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;

    /**
     * The selected state is only the visual enabled look; the button stays clickable, and canClick
     * repeats the checks. The rules are the same as in canClick: two addresses of at least 5
     * characters and a non-zero weight.
     */
    public void setCalEnable(){
        String used = sendAddressView.getText().toString().trim();
        String arrive = arriveAddressView.getText().toString().trim();
        String kg = kgNumEdit.getText().toString().trim();
        if (used.length()<5){
            calculateButton.setSelected(false);
        }else if (arrive.length()<5){
            calculateButton.setSelected(false);
        }else if (TextUtils.isEmpty(kg) || Integer.parseInt(kg) == 0){
            calculateButton.setSelected(false);
        }else {
            calculateButton.setSelected(true);
        }
    }

    /**
     * Inflates one freight_pres_nomal page per prescription and binds it immediately. The page
     * view itself is the key object returned to the ViewPager.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private Context context;
        private List<PrescriptionRes.Respones.Prescription> prescriptions;

        public ViewPagerAdapter(Context context, List<PrescriptionRes.Respones.Prescription> prescriptions) {
            this.context = context;
            this.prescriptions = prescriptions;
        }

        // 每个条目要显示的内容
        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.freight_pres_nomal, container, false);
            bindData(view, prescriptions.get(position));
            container.addView(view);
            return view;
        }

        private void bindData(View view, final PrescriptionRes.Respones.Prescription prescription) {
            TextView nomal = (TextView) view.findViewById(R.id.tv_nomal);
            TextView prescriptionView = (TextView) view.findViewById(R.id.tv_prescription);
            TextView send = (TextView) view.findViewById(R.id.tv_nomal_send);
            TextView fee = (TextView) view.findViewById(R.id.tv_nomal_fee);

            // The arrival type code picks the label. KC and TC share one label, as do KH with TH
            // and KJ with TJ. Any other code leaves the layout's default text.
            switch (prescription.getArrivalType()) {
                case "N":
                    nomal.setText("\u666e\u901a\u4ef6");
                    break;
                case "KC":
                    nomal.setText("\u6b21\u65e5\u8fbe");
                    break;
                case "KH":
                    nomal.setText("\u540e\u65e5\u8fbe");
                    break;
                case "KJ":
                    nomal.setText("\u5f53\u65e5\u8fbe");
                    break;
                case "TC":
                    nomal.setText("\u6b21\u65e5\u8fbe");
                    break;
                case "TH":
                    nomal.setText("\u540e\u65e5\u8fbe");
                    break;
                case "TJ":
                    nomal.setText("\u5f53\u65e5\u8fbe");
                    break;
                default:
                    break;
            }

            // A time that already starts with the prefix is shown as is; any other time is wrapped
            // in a template that adds the prefix. The placeholders from setupViewPager start with
            // the prefix, so they are shown verbatim.
            if (prescription.getArrivalTime().startsWith("\u9884\u8ba1")) {
                prescriptionView.setText(prescription.getArrivalTime());
            } else {
                prescriptionView.setText(String.format("\u9884\u8ba1%s\u524d\u9001\u8fbe", prescription.getArrivalTime()));
            }
            fee.setText(prescription.getFee());
            // Each card's send button opens the send-express screen.
            send.setOnClickListener(view1 -> {
                ActivityStartManger.goToSendExpressActivity(FreightPrescriptionActivity.this);
            });
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        //返回要滑动的VIew的个数
        @Override
        public int getCount() {
            return prescriptions.size();
        }

        //销毁直接移除
        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager destroy and recreate every page on a data change,
            // so bindData runs again with the current prescription values.
            return POSITION_NONE;
        }
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 2 keeps all three cards alive while swiping between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Placeholder cards with a fee of "00" and an arrival text that starts with the prefix
        // bindData checks for.
        normalPrescription = new PrescriptionRes.Respones.Prescription();
        normalPrescription.setArrivalType("N");
        normalPrescription.setArrivalTime("\u9884\u8ba1\u65f6\u6548 \u6682\u65e0");
        normalPrescription.setFee("00");

        tjPrescription = new PrescriptionRes.Respones.Prescription();
        tjPrescription.setArrivalType("TJ");
        tjPrescription.setArrivalTime("\u9884\u8ba1\u65f6\u6548 \u6682\u65e0");
        tjPrescription.setFee("00");

        tcPrescription = new PrescriptionRes.Respones.Prescription();
        tcPrescription.setArrivalType("TC");
        tcPrescription.setArrivalTime("\u9884\u8ba1\u65f6\u6548 \u6682\u65e0");
        tcPrescription.setFee("00");

        // The insertion order N, TJ, TC sets the page order.
        prescriptions.add(normalPrescription);
        prescriptions.add(tjPrescription);
        prescriptions.add(tcPrescription);


        pagerAdapter = new ViewPagerAdapter(mContext, prescriptions);

        viewPager.setAdapter(pagerAdapter);
    }

    private void sendRepeatMessage(int action) {
        // The what field carries the icon id that MyHandler switches on.
        Message message = new Message();
        message.what = action;
        handler.sendMessage(message);
    }

    /**
     * A fresh executor is created on each press. The first message is sent at once (delay 0), and
     * later ones follow 100 ms after the previous send. The scheduler thread only posts messages;
     * the weight changes on the handler.
     */
    private void startRepeat(final int action) {
        int DELAY_MILLS = 100;
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(() -> sendRepeatMessage(action), 0, DELAY_MILLS, TimeUnit.MILLISECONDS);
    }

    private void stopRepeat() {
        if (scheduledExecutor != null) {
            // shutdownNow drops the pending schedule. Nulling the field lets the next press create
            // a new executor and keeps onDestroy's call harmless.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    /**
     * The last chosen area, which onAddressChosen copies into the AddressInfo for the active side.
     */
    private String province;
    private String city;
    private String county;
    private String countyCode;
    /**
     * Remembered per side and passed back to ChooseAreaDialog as "city" and "county", so reopening
     * a side's dialog receives that side's previous choice.
     */
    private String sendCity;
    private String receiveCity;
    private String sendCounty;
    private String receiveCounty;

    /**
     * Hides the keyboard, passes the area chosen earlier for this side, shows the dialog and
     * registers the callback. The target view is stored last, and the callback reads it when the
     * dialog reports a choice.
     */
    private void showAreaDialog(TextView currentAddressView) {
        KeyBoardUtils.hideKeyboard(mContentView);

        Bundle args = new Bundle();

        if (currentAddressView.getId() == R.id.et_send_address) {
            args.putString("city", sendCity);
            args.putString("county", sendCounty);
        } else {
            args.putString("city", receiveCity);
            args.putString("county", receiveCounty);
        }

        ChooseAreaDialog areaDialog = new ChooseAreaDialog();
        areaDialog.setArguments(args);
        areaDialog.show(getSupportFragmentManager(), ChooseAreaDialog.class.getSimpleName());

        areaDialog.setChooseAreaDismissListener((p, pcode, c, ct, co, cc) -> FreightPrescriptionActivity.this.onAddressChosen(p,pcode,c,ct,co,cc));

        this.currentAddressView = currentAddressView;
    }

    /**
     * The province, city, county and county code arguments are stored. Each choice builds a new
     * AddressInfo for the side in currentAddressView, replacing the old one. The displayed text
     * joins province, city and county with no separator, so "A", "B" and "C" show as "ABC".
     */
    private void onAddressChosen(String p, String pcode, String c, String ct, String co, String cc) {

        this.province  = p;
        this.city  = c;
        this.county = co;
        this.countyCode = cc;

        if (currentAddressView.getId() == R.id.et_send_address) {
            sendInfo = new AddressInfo();
            sendInfo.province = province;
            sendInfo.city = city;
            sendInfo.county = county;
            sendInfo.countyCode = countyCode;

            sendCity = city;
            sendCounty = county;
        } else {
            receiveInfo = new AddressInfo();
            receiveInfo.province = province;
            receiveInfo.city = city;
            receiveInfo.county = county;
            receiveInfo.countyCode = countyCode;

            receiveCity = city;
            receiveCounty = county;

        }

        currentAddressView.setText(String.format("%s%s%s", province, city, county));
        // Refreshed here because setting an address can complete the conditions for the calculate
        // button.
        setCalEnable();
    }
}
