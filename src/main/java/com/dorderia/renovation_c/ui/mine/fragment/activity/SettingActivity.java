/*
 * Settings screen that shows the current cache size and routes row clicks to password change,
 * suggestions, about, cache clearing and logout. Cache clearing and logout each ask for
 * confirmation in a NormalDialog first. Clearing shows a LoadingDialog and calls DataCleanManager;
 * after a fixed delay it hides the dialog, re-reads the size and shows a toast. loadingDialog is
 * created in initView and must exist before onPause or the clear flow uses it.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.DataCleanManager;
import com.dorderia.renovation_c.widget.LoadingDialog;
import com.dorderia.renovation_c.widget.NormalDialog;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.cachesize_tv)
	TextView cachesize_tv;

	static String emptyText = "";

	private int counter = 0;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initView();
	}

	/**
	 * 初始化页面
	 */
	public void initView() {
		// Created here so that onPause and the clear flow can check and dismiss the same dialog.
		loadingDialog = new LoadingDialog(this);
		title_tv.setText("设置");
		cachesize_tv.setText(getCacheSize());
	}

	/**
	 * 点击事件
	 */
	@OnClick({R.id.back_rl, R.id.psw_rl, R.id.about_rl, R.id.sujest_rl, R.id.exit_rl, R.id.cache_rl})
	@Override
	public void onClick(View v) {
		// One handler serves all six rows listed in the annotation; an unlisted id does nothing.
		switch (v.getId()) {
			case R.id.back_rl:
				finish();
				break;
			case R.id.psw_rl:
				Intent find_psw_intent = new Intent(this, ModifyPswActivity.class);
				startActivity(find_psw_intent);
				break;
			case R.id.cache_rl:
				cleanCache();
				break;
			case R.id.sujest_rl:
				Intent sujest_intent = new Intent(this, SuggestActivity.class);
				startActivity(sujest_intent);
				break;
			case R.id.about_rl:
				Intent about_intent = new Intent(this, AboutActivity.class);
				startActivity(about_intent);
				break;
			case R.id.exit_rl:
				quiet();
				break;
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the loading dialog when the screen leaves the foreground, for example if it is
		// paused during the clear delay.
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 退出当前账号
	 */
	public void quiet() {
		NormalDialog dialog = new NormalDialog(this);
		dialog.setMessage("确定退出？");
		dialog.setClickListener(new NormalDialog.DialogClickListener() {
			@Override
			public void enterListener() {
				// Only confirming runs loginOut; cancel just closes the dialog.
				loginOut();
			}

			@Override
			public void cancelListener() {
			}
		});
		dialog.show();
	}

	/**
	 * 清除缓存
	 */
	public void cleanCache() {
		NormalDialog dialog = new NormalDialog(this);
		dialog.setMessage("确定清除缓存？");
		dialog.setClickListener(new NormalDialog.DialogClickListener() {
			@Override
			public void enterListener() {
				loadingDialog.show();
				DataCleanManager.cleanCacheData(SettingActivity.this, "");
				// A Handler built without a looper uses the looper of the thread that creates it.
				// It reacts to any message and ignores its content.
				Handler mHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						cachesize_tv.setText(getCacheSize());
						Toast.makeText(SettingActivity.this, "成功清除缓存！", Toast.LENGTH_SHORT).show();

					}
				};

				// The 1500 ms delay keeps the loading dialog up before the size is re-read and the
				// toast appears.
				mHandler.sendEmptyMessageDelayed(0, 1500);
			}

			@Override
			public void cancelListener() {
			}
		});
		dialog.show();
	}

	/*
	 * 获取缓存大小
	 */
	public String getCacheSize() {
		String str = "";
		// If getTotalCacheSize throws, the trace is printed and the initial value is returned, so
		// callers never see the exception.
		try {
			str = DataCleanManager.getTotalCacheSize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}


}
