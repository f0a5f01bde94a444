/*
 * A search box inflated from a layout, made of an edit field, a clear icon and a search text
 * button, which reports user actions through one OnSearchClickListener. A text watcher shows the
 * clear icon only while the trimmed text is non-empty, and it reports each time the box becomes
 * blank. The search button, the keyboard search key and the clear icon each call a different
 * listener method, so the host can tell which action fired. Every callback is skipped while no
 * listener is set.
 */
package com.cyvevel.panto_cqqg.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;

public class EtSearchView extends RelativeLayout {

    private EditText mEvSearch;
    private ImageView mIvDelete;
    private TextView mTvSearch;
    //回调
    private OnSearchClickListener onSearchClickListener;

    public EtSearchView(Context context) {
        this(context, null);
    }

    public EtSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EtSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's children become children of this view, and
        // initView can only find them after this call.
        LayoutInflater.from(context).inflate(R.layout.item_search, this, true);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mTvSearch = findViewById(R.id.tv_search);
        mEvSearch = findViewById(R.id.et_search);
        mIvDelete = findViewById(R.id.iv_delete_text);
        //设置控件点击事件
        initListeners();

        initEdiText();
    }

    private void initEdiText() {
        mEvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText in the clear handler. Whitespace
                // counts as empty: three spaces trim to an empty string, which hides the icon and
                // passes an empty string to setEditTextSearchClick. On this branch the argument is
                // always empty.
                if (TextUtils.isEmpty(mEvSearch.getText().toString().trim())){
                    mIvDelete.setVisibility(GONE);
                    if (onSearchClickListener!=null){
                        onSearchClickListener.setEditTextSearchClick(mEvSearch.getText().toString().trim());
                    }
                }else {
                    mIvDelete.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * A blank or whitespace-only box yields an empty string here.
     */
    public String getSearchText(){
        return mEvSearch.getText().toString().trim();
    }
    /**
     * 控件的点击事件
     */
    private void initListeners() {
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                //搜索事件 回调
                if (onSearchClickListener != null) {
                    // Unlike the keyboard path, this passes the untrimmed text and fires even when
                    // the box is empty.
                    onSearchClickListener.setOnSearchClick(mEvSearch.getText().toString());
                }
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText calls the text watcher synchronously, so the listener gets
                // setEditTextSearchClick with an empty string before setOnIvClick(null) below.
                mEvSearch.setText(null);
                if (onSearchClickListener != null) {
                    onSearchClickListener.setOnIvClick(null);
                }
            }
        });
        //设置软键盘的监听事件
        mEvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and only for non-blank text: "  abc " is
                // sent as "abc", while "   " sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (!TextUtils.isEmpty(mEvSearch.getText().toString().trim())){
                        if (onSearchClickListener != null) {
                            onSearchClickListener.setOnInputSearchClick(mEvSearch.getText().toString().trim());
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * 判断是否显示文字搜索
     */
    public void setTextGone(boolean gone) {
        if (gone) {
            mTvSearch.setVisibility(GONE);
        } else {
            mTvSearch.setVisibility(VISIBLE);
        }
    }

    public void setOnSearchListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    /**
     * One callback per trigger: search button, keyboard search key, clear icon, and the box
     * becoming blank.
     */
    public interface OnSearchClickListener {
        public void setOnSearchClick(String text);

        public void setOnInputSearchClick(String text);
        public void setOnIvClick(String text);
        public void setEditTextSearchClick(String text);
    }

    /**
     * 设置搜索框的提示文字
     */
    public void setSearchText(String text) {
        // Sets only the hint; the typed text that getSearchText returns is unchanged.
        mEvSearch.setHint(text);
    }


    public void setTvSearch(String s) {
        mTvSearch.setText(s);
    }
}
