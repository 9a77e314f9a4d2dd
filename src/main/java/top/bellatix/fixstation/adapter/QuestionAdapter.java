/*
 * Renders question posts, each row showing the asker's avatar, name, elapsed time, text, answer
 * count and up to three thumbnails. All images come over the network through the shared Volley
 * ImageLoader from AppContext. The avatar is fetched with ImageLoader.get, and its request handle
 * is kept in the Holder. Thumbnails use NetworkImageView, which manages its own requests. Each
 * bind resets the image area's visibility, so a recycled row shows only the current question's
 * thumbnails.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.customview.CircularImage;
import top.bellatix.fixstation.datamodel.KDD_QUESTION_LIST;

public class QuestionAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<KDD_QUESTION_LIST> questions = null;
    private ImageLoader imageLoader = null;

    /**
     * The loader is fetched once here and shared by every row, for both avatar requests and
     * thumbnail views.
     */
    public QuestionAdapter(Context context, List<KDD_QUESTION_LIST> questions) {
        this.mContext = context;
        this.questions = questions;
        imageLoader = AppContext.getImageLoader(mContext);
    }

    /**
     * Replaces the question list and triggers a rebind of the visible rows.
     */
    public void changeDataset(List<KDD_QUESTION_LIST> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_question, parent, false);
            holder.image_head = (CircularImage) convertView.findViewById(R.id.image_head);
            holder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            holder.textview_showtime = (TextView) convertView.findViewById(R.id.textview_showtime);

            holder.textview_content = (TextView) convertView.findViewById(R.id.textview_content);
            holder.textview_anscount = (TextView) convertView.findViewById(R.id.textview_anscount);
            holder.image1 = (NetworkImageView) convertView.findViewById(R.id.image1);
            holder.image2 = (NetworkImageView) convertView.findViewById(R.id.image2);
            holder.image3 = (NetworkImageView) convertView.findViewById(R.id.image3);
            holder.layout_img = (LinearLayout) convertView.findViewById(R.id.layout_img);
            convertView.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
        }

        KDD_QUESTION_LIST question = questions.get(position);

        // The listener shows the default head image while loading and again if the request fails,
        // then puts the loaded bitmap on the avatar view.
        ImageLoader.ImageListener headlistener = ImageLoader.getImageListener(holder.image_head,
                R.drawable.ic_user_head_default, R.drawable.ic_user_head_default);
        // The avatar file is named after the creator's id. Volley scales the decoded bitmap to at
        // most 200 by 200.
        // A recycled row drops the avatar request of the question it showed before.
        if (holder.headRequest != null) {
            holder.headRequest.cancelRequest();
        }
        holder.headRequest = imageLoader.get("http://203.0.113.10/FastFix/images/userImages/" + question.getCREATED_BY() + ".jpg",
                headlistener, 200, 200);

        holder.textview_name.setText(question.getRS_CHAR1());
        holder.textview_showtime.setText(question.getELAPSE_TIME());

        holder.textview_content.setText(question.getQUESTION_DESC());
        // The count is printed directly, followed by a fixed text suffix.
        holder.textview_anscount.setText(question.getANSWER_QTY() + "个回答");

        // Non-empty thumbnail names are packed in order, so gaps close up. With THUMB1 empty and
        // THUMB2 and THUMB3 set, the list holds two names, and they go to image1 and image2.
        List<String> imgsList = new ArrayList<String>();
        if (StringUtils.isNotEmpty(question.getTHUMB1())) {
            imgsList.add(question.getTHUMB1());
        }
        if (StringUtils.isNotEmpty(question.getTHUMB2())) {
            imgsList.add(question.getTHUMB2());
        }
        if (StringUtils.isNotEmpty(question.getTHUMB3())) {
            imgsList.add(question.getTHUMB3());
        }

        holder.layout_img.setVisibility(View.GONE);
        if (imgsList.size() > 0) {
            holder.layout_img.setVisibility(View.VISIBLE);

            // All three slots start INVISIBLE rather than GONE. Unused slots therefore still hold
            // their space, and filled slots keep their place in the layout whatever the count.
            holder.image1.setVisibility(View.INVISIBLE);
            holder.image2.setVisibility(View.INVISIBLE);
            holder.image3.setVisibility(View.INVISIBLE);

            // Index i selects slot i+1. The list never holds more than three names, so the default
            // branch is not reached.
            for (int i = 0; i < imgsList.size(); i++) {
                switch (i) {
                    case 0:

                        holder.image1.setImageUrl("http://203.0.113.10/FastFix/images/questionImages/" + imgsList.get(i),
                                imageLoader);
                        holder.image1.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        holder.image2.setImageUrl("http://203.0.113.10/FastFix/images/questionImages/" + imgsList.get(i),
                                imageLoader);
                        holder.image2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.image3.setImageUrl("http://203.0.113.10/FastFix/images/questionImages/" + imgsList.get(i),
                                imageLoader);
                        holder.image3.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }

            }

        }
        else {
            holder.layout_img.setVisibility(View.GONE);
        }

        return convertView;
    }

    class Holder {

        CircularImage image_head;
        TextView textview_name;
        TextView textview_showtime;
        TextView textview_content;
        TextView textview_anscount;
        NetworkImageView image1;
        NetworkImageView image2;
        NetworkImageView image3;
        LinearLayout layout_img;
        /**
         * Handle of the avatar request last started for this row, kept so a rebind can cancel it
         * before its bitmap lands on another question.
         */
        ImageLoader.ImageContainer headRequest;
    }

}
