/*
 * A title bar assembled in code inside this RelativeLayout: a left icon, a right icon, a bold
 * centred title and a right text label, styled from the MyTopbar XML attributes. The two-argument
 * constructor reads the attributes into fields, builds and styles the children from them, places
 * them with RelativeLayout rules and then attaches click handlers. The other constructors do none
 * of this. The left icon reports to the left callback, while the right icon and the right label
 * both report to the right one.
 */
package com.cyvevel.panto_cqqg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.utils.DensityUtil;

/**
 * 自定义标题栏
 */
public class TopBarView extends RelativeLayout {

    private ImageView leftView;
    private ImageView rightView;
    private TextView tvTextView,tvRightView;
    /**
     * The click handlers use this without a null check, so it must be set before the user can tap
     * the bar.
     */
    private IPantoTopBarClickListener onBarClickListener;
    //标题和左右图标的位置
    private LayoutParams titleLayoutParams, leftLayoutParams, rightTextParams, rightLayoutParams;
    //左右图标的图片资源
    private Drawable leftDrawable, rightDrawable;
    //标题的大小属性,单位像素，默认是16sp
    private float titleSize;
    //标题颜色属性
    private int titleColor;
    //标题文字
    private String title;
    private String rightText;
    //上下文
    private Context context;
    public void setonTopBarClickListener(IPantoTopBarClickListener onBarClickListener){
        this.onBarClickListener=onBarClickListener;
    }
    /**
     * Here and in the three-argument constructor no child views are created, so setTitleText,
     * setRightText and setRightVisibility need an instance from the (Context, AttributeSet)
     * constructor.
     */
    public TopBarView(Context context) {
        super(context);
        this.context=context;
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }
    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Order matters: the attribute fields feed initViews, and initListeners needs the children
        // that initViews creates.
        getDatas(context, attrs);
        initViews(context);
        addTopViews();
        initListeners();
    }
    private void initListeners()
    {
        leftView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                onBarClickListener.setOnLeftClickListener();
            }
        });
        rightView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                onBarClickListener.setOnRightClickListener();
            }
        });
        tvRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBarClickListener.setOnRightClickListener();
            }
        });
    }
    /**
     * 布局控件
     */
    private void addTopViews()
    {
        leftLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The value -1 equals RelativeLayout.TRUE and enables the rule.
        leftLayoutParams.addRule(ALIGN_PARENT_LEFT, -1);
        leftLayoutParams.addRule(CENTER_VERTICAL, -1);
        addView(leftView, leftLayoutParams);

        rightLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rightLayoutParams.addRule(ALIGN_PARENT_RIGHT, -1);
        rightLayoutParams.addRule(CENTER_VERTICAL, -1);
        rightLayoutParams.setMargins(0,0,0,0);
        addView(rightView, rightLayoutParams);

        // The title's height comes from DensityUtil.dip2px(context, 48), and it is centred in both
        // directions whatever the side views' widths are.
        titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(context, 48));
        titleLayoutParams.addRule(CENTER_IN_PARENT);
        addView(tvTextView, titleLayoutParams);


        rightTextParams=  new LayoutParams(LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(context, 48));
        // Combined with ALIGN_PARENT_RIGHT, this keeps the label vertically centred against the
        // right edge. There it shares space with rightView and, added after it, is drawn on top.
        rightTextParams.addRule(CENTER_IN_PARENT,-1);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT,-1);
        addView(tvRightView,rightTextParams);
    }
    /**
     * 给控件赋值
     */
    private void initViews(Context context)
    {
        //根据上下文创建有关控件
        leftView = new ImageView(context);
        rightView = new ImageView(context);
        tvTextView = new TextView(context);
        tvRightView=new TextView(context);
        //给左边的ImageView赋值
        leftView.setImageDrawable(leftDrawable);
        leftView.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(
                context, 10), DensityUtil.dip2px(context, 10));
        rightView.setImageDrawable(rightDrawable);
        rightView.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(
                context, 10), DensityUtil.dip2px(context, 10));
        tvTextView.setTextColor(titleColor);
        // The PX unit is used because titleSize was already resolved to pixels by getDimension.
        tvTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        tvTextView.setText(title);
        tvTextView.getPaint().setFakeBoldText(true);
        tvTextView.setGravity(Gravity.CENTER);
        tvRightView.setTextColor(titleColor);
        // This call is in sp, so the label stays at 15sp independent of the title size.
        tvRightView.setTextSize(15);
        tvRightView.setText(rightText);
        tvRightView.setGravity(Gravity.CENTER);
        tvRightView.setPadding(0,0,DensityUtil.dip2px(context,10),0);
        // This overrides any background applied by super() from the XML attributes.
        setBackgroundResource(R.drawable.bg_toptitle);
    }
    public void setRightText(String s){
        tvRightView.setText(s);
    }
    /**
     * 获取自定义属性
     */
    private void getDatas(Context context, AttributeSet attrs)
    {
        // Attribute slots as used: 0 title, 1 size, 2 colour, 3 left icon, 4 right icon, 5 right
        // text. A missing drawable or string gives null, so that view shows nothing.
        TypedArray tArray = context.obtainStyledAttributes(attrs,
                R.styleable.MyTopbar);
        leftDrawable = tArray.getDrawable(3);
        rightDrawable = tArray.getDrawable(4);
        titleSize = tArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        // Unset attributes fall back to opaque white and a size of 16sp.
        titleColor = tArray.getColor(2, 0xffffffff);
        title = tArray.getString(0);
        rightText=tArray.getString(5);
        // Every value is copied out before recycle, since the array must not be read afterwards.
        tArray.recycle();//回收
    }
    /**
     * 设置标题
     */
    public void setTitleText(String title)
    {
        tvTextView.setText(title);
    }
    /**
     * 设置右边图标的显示隐藏
     *
     */
    public void setRightVisibility(boolean gone)
    {
        // Unlike a toggle on the icon alone, this hides or shows the right icon and the right text
        // label together.
        if(gone){
            rightView.setVisibility(View.GONE);
            tvRightView.setVisibility(View.GONE);
        }
        else{
            rightView.setVisibility(View.VISIBLE);
            tvRightView.setVisibility(View.VISIBLE);
        }
    }
}
