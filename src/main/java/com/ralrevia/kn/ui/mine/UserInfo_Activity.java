/*
 * Shows and edits a user's profile (avatar, nickname, phone number and sex), prefilled from the
 * launching intent's extras. Tapping a row opens an image picker whose chosen image is shown and
 * uploaded as Base64, a nickname screen whose result fills the nickname text, a phone screen, or a
 * popup whose radio choice is sent to the server when confirmed. Save copies the rendered avatar
 * into PNG-style bytes through ImageDispose and returns them with the current texts under result
 * code 1004. The string fields hold the incoming values, and sex is also overwritten by the popup
 * and read by the confirm request.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.utils.GlideFit;
import com.ralrevia.kn.utils.ImageBase64;
import com.ralrevia.kn.utils.ImageDispose;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.wx.ovalimageview.RoundImageView;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class UserInfo_Activity extends AppCompatActivity {
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.titleName)
	TextView titleName;
	@Bind(R.id.setPortrait)
	RoundImageView setPortrait;
	@Bind(R.id.checkAvatar)
	RelativeLayout checkAvatar;
	@Bind(R.id.ETNick)
	TextView ETNick;
	@Bind(R.id.setUserName)
	RelativeLayout setUserName;
	@Bind(R.id.ETPhoneNumber)
	TextView ETPhoneNumber;
	@Bind(R.id.setPhoneNumber)
	RelativeLayout setPhoneNumber;
	@Bind(R.id.TVSex)
	TextView TVSex;
	@Bind(R.id.setSex)
	RelativeLayout setSex;
	@Bind(R.id.save)
	TextView save;
	@Bind(R.id.view7)
	View view7;
	/**
	 * Set only when the avatar row is clicked; onActivityResult later reuses it to display the
	 * picked image.
	 */
	private ImagePicker imagePicker;
	/**
	 * Filled from the launching extras; sex is replaced by each radio selection in the sex popup.
	 */
	private String avatar, name, mobile, sex;
	/**
	 * Shared by both network calls: assigned in each request's onStart and dismissed in its
	 * onFinish.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info_);
		ButterKnife.bind(this);

		titleName.setText("个人信息");
		getBundle();
	}

	/**
	 * With no extras the views keep their layout text. The avatar loads asynchronously through
	 * Glide as a Bitmap, so the portrait can appear after the texts are already set.
	 */
	public void getBundle() {
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			avatar = extras.getString("avatar");
			name = extras.getString("name");
			mobile = extras.getString("mobile");
			sex = extras.getString("sex");
			Glide.with(this).load(avatar).asBitmap().into(new SimpleTarget<Bitmap>() {

				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
					setPortrait.setImageBitmap(resource);
				}
			});
			// Null or empty extras are shown as empty text instead of the text "null".
			ETNick.setText(name != null && !TextUtils.isEmpty(name) ? name : "");
			ETPhoneNumber.setText(mobile != null && !TextUtils.isEmpty(mobile) ? mobile : "");
			TVSex.setText(sex != null && !TextUtils.isEmpty(sex) ? sex : "");
			Log.d("avatar", "getBundle3: "+avatar);
		}

	}

	@OnClick({R.id.back, R.id.checkAvatar, R.id.setUserName, R.id.setPhoneNumber, R.id.setSex, R.id.save})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				this.finish();
				break;
			case R.id.save:
				// The cache must be enabled before it is built. Measuring with UNSPECIFIED gives
				// the portrait its natural size, and laying it out at the origin with that size
				// gives the cache real dimensions to draw into.
				setPortrait.setDrawingCacheEnabled(true);
				setPortrait.measure(
						View.MeasureSpec.makeMeasureSpec(0,
								View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
								.makeMeasureSpec(0,
										View.MeasureSpec.UNSPECIFIED));
				setPortrait.layout(0, 0, setPortrait.getMeasuredWidth(),
						setPortrait.getMeasuredHeight());
				setPortrait.buildDrawingCache();     //启用DrawingCache并创建位图
				Bitmap obmp = Bitmap.createBitmap(setPortrait.getDrawingCache()); //创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
				// The avatar goes back as a byte array under the same key that carried a URL
				// string on the way in, so the caller must read it with getByteArray.
				byte[] bytes = ImageDispose.Bitmap2Bytes(obmp);
				Intent intent = new Intent();
				Bundle result = new Bundle();
				result.putByteArray("avatar", bytes);
				result.putString("name",ETNick.getText().toString());
				result.putString("mobile",ETPhoneNumber.getText().toString());
				result.putString("sex",TVSex.getText().toString());
				intent.putExtras(result);
				// The caller recognises this result by code 1004 and reads the keys avatar, name,
				// mobile and sex.
				this.setResult(1004,intent);
				setPortrait.setDrawingCacheEnabled(false);
				this.finish();
				break;

			case R.id.checkAvatar:
				// ImagePicker is a shared instance, so these settings apply to the next picker
				// launch: one image, camera shown, circular crop.
				imagePicker = ImagePicker.getInstance();
				imagePicker.setImageLoader(new GlideFit());
				imagePicker.setMultiMode(false);
				imagePicker.setCrop(true);
				imagePicker.setShowCamera(true);
				imagePicker.setSaveRectangle(false);
				imagePicker.setSelectLimit(1);
				imagePicker.setStyle(CropImageView.Style.CIRCLE);
				// Example: 110 dp on a display with density 2.0 becomes 220 px, giving a 440×440
				// px crop frame, while the saved output is fixed at 80×80.
				Integer radius = 110;
				radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
				imagePicker.setFocusWidth(radius * 2);
				imagePicker.setFocusHeight(radius * 2);
				imagePicker.setOutPutX(80);
				imagePicker.setOutPutY(80);

				Intent pickerIntent = new Intent(this, ImageGridActivity.class);
				// Request code 51 is matched in onActivityResult to handle the picked image.
				startActivityForResult(pickerIntent, 51);
				break;
			case R.id.setUserName:
				//设置昵称
				Intent intent1 = new Intent(this, SetNickName_Activity.class);
				Bundle bundle = new Bundle();
				bundle.putString("name", name);
				intent1.putExtras(bundle);
				// Request code 4 is matched in onActivityResult, which copies the returned name
				// extra into ETNick.
				this.startActivityForResult(intent1, 4);
				break;
			case R.id.setPhoneNumber:
				//修改绑定手机号
				Intent intent2 = new Intent(this, SetPhoneNumber_Activity.class);
				// Started without a result, so nothing changed on that screen flows back into this
				// activity.
				startActivity(intent2);
				break;
			case R.id.setSex:
				// A new popup opens only when none is showing, so repeated taps do not stack
				// windows.
				if (mPopupWindow !=null && mPopupWindow.isShowing()){

				}else {
					showSexPopup();
				}

				break;
		}
	}

	/**
	 * 修改  性别
	 */
	private BackgroundDarkPopupWindow mPopupWindow;

	/**
	 * Builds a new popup on each call, anchored below the sex row and shifted right by half that
	 * row's right edge. Focusable and outside-touchable let a tap outside close it, and the
	 * translucent black overlay dims the screen behind it.
	 */
	private void showSexPopup() {
		View contentview = LayoutInflater.from(this).inflate(R.layout.sex_layout, null);
		mPopupWindow = new BackgroundDarkPopupWindow(contentview,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		setSexPupo(contentview);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		BitmapDrawable dw = new BitmapDrawable();
		mPopupWindow.setBackgroundDrawable(dw);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.setDarkStyle(-1);
		mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
		mPopupWindow.resetDarkPosition();
		mPopupWindow.showAsDropDown(setSex, setSex.getRight() / 2, 0);
	}

	/**
	 * Records the chosen value in sex but leaves TVSex alone. The shown text changes only after
	 * the server accepts the value, and the default branch clears it when no known button is
	 * checked.
	 */
	private RadioGroup.OnCheckedChangeListener listen = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			group.getCheckedRadioButtonId();
			switch (group.getCheckedRadioButtonId()) {  //按钮的ID
				case R.id.man:
					sex = "男";
					break;
				case R.id.woman:
					sex = "女";
					break;
				case R.id.baomi:
					sex = "保密";
					break;
				default:
					TVSex.setText("");
					break;
			}
			//getCheckedRadioButtonId()返回当前选中的按钮ID

		}
	};

	/**
	 * Wires the radio group to listen and the confirm button to a request that sends the user
	 * token and the current sex value. If no radio was picked, the value from the extras is sent.
	 */
	private void setSexPupo(View contentview) {
		RadioGroup RGsex = (RadioGroup) contentview.findViewById(R.id.RGsex);
		RadioButton man = (RadioButton) contentview.findViewById(R.id.man);
		RadioButton woman = (RadioButton) contentview.findViewById(R.id.woman);
		RadioButton baomi = (RadioButton) contentview.findViewById(R.id.baomi);
		TextView queDing = (TextView) contentview.findViewById(R.id.queDing);
		RGsex.setOnCheckedChangeListener(listen);
		queDing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OkGo.<String>get("https://shop.example/api.php/member/savesex")
						.params("token", UserInfo.getUserToken(UserInfo_Activity.this))
						.params("sex", sex)
						.execute(new Callback<String>() {
							@Override
							public void onStart(Request<String, ? extends Request> request) {
								dialog = DialogUIUtils.showLoadingHorizontal(UserInfo_Activity.this, "保存中...", true, true, true).show();
							}

							@Override
							public void onSuccess(Response<String> response) {
								// Only status 1 closes the popup and shows the new value. Any
								// other status, or a body that is not JSON with an integer status,
								// leaves the popup open after the exception is printed.
								try {
								String s = response.body();
								Log.i("sex", "onSuccess: "+s);
									JSONObject jsonObject = new JSONObject(s);
									int status = jsonObject.getInt("status");
									if (status==1){
										mPopupWindow.dismiss();
										TVSex.setText(sex);
									}
								}catch (Exception e){
									e.printStackTrace();
								}

							}

							@Override
							public void onCacheSuccess(Response<String> response) {

							}

							@Override
							public void onError(Response<String> response) {

							}

							@Override
							public void onFinish() {
								// Pairs with onStart: the loading dialog shown there is dismissed
								// here once the request ends.
								dialog.dismiss();
							}

							@Override
							public void uploadProgress(Progress progress) {

							}

							@Override
							public void downloadProgress(Progress progress) {

							}

							@Override
							public String convertResponse(okhttp3.Response response) throws Throwable {
								return response.body().string();
							}
						});
			}
		});
	}

	/**
	 * A picked image is recognised by ImagePicker's result code together with request code 51. A
	 * nickname result only needs request code 4 and non-null data, whatever its result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
			if (data != null && requestCode == 51) {
				ArrayList<ImageItem> imageItem = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				// Only the first item is read because the select limit is 1. The image is shown at
				// 45×45, uploaded, and then replaced by the full bitmap that Glide loads into the
				// same view.
				imagePicker.getImageLoader().displayImage(this, imageItem.get(0).path, setPortrait, 45, 45);
				String imageBase64 = ImageBase64.imageToBase64(imageItem.get(0).path);
				uploadPhoto(UserInfo.getUserToken(this), imageBase64);
				Glide.with(this).load(imageItem.get(0).path).asBitmap().into(new SimpleTarget<Bitmap>() {

					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						setPortrait.setImageBitmap(resource);
					}
				});
			}
		} else if (data != null && requestCode == 4) {
			ETNick.setText(data.getExtras().getString("name"));
		}

	}

	/**
	 * Sends the token and the Base64 image as query parameters of a GET request. The response is
	 * only logged, so the portrait keeps the new image whatever the server answers.
	 */
	private void uploadPhoto(String token, String base64) {
		OkGo.<String>get("https://shop.example/api.php/member/upimg")
				.params("token", token)
				.params("base64string", base64)
				.execute(new Callback<String>() {
					@Override
					public void onStart(Request<String, ? extends Request> request) {
						dialog = DialogUIUtils.showLoadingHorizontal(UserInfo_Activity.this, "上传中...", true, true, true).show();
					}

					@Override
					public void onSuccess(Response<String> response) {

						try {
							String string = response.body();
							Log.i("uploadPhoto", "onSuccess: "+string);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onCacheSuccess(Response<String> response) {

					}

					@Override
					public void onError(Response<String> response) {

					}

					@Override
					public void onFinish() {
						// Dismisses the dialog created in this request's onStart; a later request
						// reassigns the same field.
						dialog.dismiss();
					}

					@Override
					public void uploadProgress(Progress progress) {

					}

					@Override
					public void downloadProgress(Progress progress) {

					}

					@Override
					public String convertResponse(okhttp3.Response response) throws Throwable {
						// Reads the body once as text for onSuccess to log.
						return response.body().string();
					}
				});
	}
}
