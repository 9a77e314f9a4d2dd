/*
 * Shows one image full screen in a PhotoView, loaded through the shared Volley ImageLoader from
 * the URL passed as the IMAGE_URL extra; without that extra the activity closes at once. Tapping
 * the image toggles the header bar, and the back button closes the screen.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.ImageLoader;
import com.baidu.navisdk.util.common.StringUtils;

import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.customview.photoview.PhotoView;

public class ImageViewActivity extends BaseActivity implements View.OnClickListener {

	private PhotoView image;
	private ImageLoader imageLoader;
	private RelativeLayout layout_header;
	private ImageButton button_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String imageUrl = getIntent().getStringExtra("IMAGE_URL");
		if (StringUtils.isEmpty(imageUrl)) {
			finish();
		} else {
			imageLoader = AppContext.getImageLoader(getApplicationContext());
			// The listener shows load_fail both while loading and on error, and sets the fetched
			// bitmap on success.
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(image,
					R.drawable.load_fail, R.drawable.load_fail);
			imageLoader.get(imageUrl, listener);
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_image_view);
		image = (PhotoView) findViewById(R.id.image);
		layout_header = (RelativeLayout) findViewById(R.id.layout_header);
		button_back = (ImageButton) findViewById(R.id.button_back);
		image.setOnClickListener(this);
		button_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image:
			// Each tap flips the header: GONE becomes VISIBLE, and any other state, INVISIBLE
			// included, becomes GONE.
			if (layout_header.getVisibility() == View.GONE)
				layout_header.setVisibility(View.VISIBLE);
			else
				layout_header.setVisibility(View.GONE);
			break;
		case R.id.button_back:
			finish();
			break;
		}
	}
}
