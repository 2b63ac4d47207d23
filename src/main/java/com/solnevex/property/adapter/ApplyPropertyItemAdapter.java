/*
 * Shows attached media as fixed-size square cells: images loaded by Glide, audio as a tile with a
 * play button and its length, video as a frame grabbed from the media with its duration. Audio
 * goes through the shared MediaPlayUtil instance. The imageView field tracks the play icon of the
 * last tapped cell, and the handler swaps that icon on messages 1 and 2. Each cell's delete button
 * asks for confirmation, stops playback and removes the item.
 */
package com.solnevex.property.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.property.R;
import com.solnevex.property.utils.MediaPlayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ApplyPropertyItemAdapter extends CommonAdapter<MultiMedia> {

	private List<MultiMedia> datas;
	private Context context;
	private MediaPlayUtil playUtil;
	/**
	 * Play icon of the most recently tapped cell; null until a tap and cleared on every bind.
	 */
	private ImageView imageView;
	private int mImageResize;

	public ApplyPropertyItemAdapter(Context context, int layoutId, List<MultiMedia> datas) {
		super(context, layoutId, datas);
		this.datas = datas;
		this.context = context;

		playUtil = MediaPlayUtil.getInstance();
		// A finished clip posts message 2 so the tracked icon returns to start_play.
		playUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				handler.sendEmptyMessage(2);
			}
		});

		mImageResize = DensityUtils.getImageResize(context,3,42);

	}

	@Override
	protected void convert(final ViewHolder holder, final MultiMedia item, final int position) {

		RelativeLayout relativeLayout = holder.getView(R.id.linearLayout);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mImageResize, mImageResize);
		relativeLayout.setLayoutParams(lp);

		// Forgets the tracked icon; only a play tap sets it again.
		imageView =null;

		ImageView bgImg = holder.getView(R.id.bg_img);
		final ImageView imgStartPlay = holder.getView(R.id.img_start_play);
		imgStartPlay.setImageResource(R.mipmap.start_play);
		//停止之前已播放的
		stop();
		imgStartPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play(item.getUrl(),imgStartPlay);
			}
		});
		switch (item.getType()) {
			case 1: // image
				GlideUtils.loadImageRoundIcon(context, item.getUrl(), bgImg);
				imgStartPlay.setVisibility(View.GONE);
				holder.setText(R.id.start_time,"");
				holder.setText(R.id.end_time,"");
				break;
			case 2: // audio
				// An audio time of 12 shows as 12" with a trailing double quote.
				holder.setText(R.id.start_time, item.getTime() + "\"");
				holder.setVisible(R.id.start_time,true);
				holder.setText(R.id.end_time,"");
				bgImg.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_unable_pre_shape));
				imgStartPlay.setVisibility(View.VISIBLE);
				bgImg.setVisibility(View.VISIBLE);
				break;
			case 3: // video
				holder.setText(R.id.end_time,timeParse(item.getTime()));
				// The thumbnail is taken synchronously from the media at the item URL; an
				// exception from release is swallowed so the frame is still shown.
				MediaMetadataRetriever media = new MediaMetadataRetriever();
				media.setDataSource(item.getUrl());
				Bitmap bitmap = media.getFrameAtTime();
				try {
					media.release();
				} catch (Exception e) {
				}
				bgImg.setImageBitmap(bitmap);
				holder.setVisible(R.id.start_time,false);
				imgStartPlay.setVisibility(View.GONE);
				bgImg.setVisibility(View.VISIBLE);


				break;
		}

		holder.setOnClickListener(R.id.img_del, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ZLBaseDialog zlDialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
				zlDialog.setTitle("确定要删除么？");
				zlDialog.show();
				zlDialog.setConfirm("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						stop();
						zlDialog.dismiss();
						// Uses the position captured when this row was bound, then redraws the
						// whole list so every row rebinds with current positions.
						datas.remove(position);
						notifyDataSetChanged();

					}
				});
			}
		});
	}

	//播放
	public void play(String url,ImageView imgStartPlay){
		// Puts the previously tapped cell back to the play icon before tracking this one.
		if(null!=imageView){
			imageView.setImageResource(R.mipmap.start_play);
		}
		imageView = imgStartPlay;
		// Works as a toggle on the shared player: a tap while anything is playing only stops it,
		// and url starts only on a tap when nothing is playing.
		if (playUtil.isPlaying()) {
			playUtil.stop();
			handler.sendEmptyMessage(2);
		}else{
			playUtil.play(url);
			handler.sendEmptyMessage(1);
		}
	}

	//播放停止
	public void stop(){

		if (playUtil.isPlaying()) {
			playUtil.stop();
			handler.sendEmptyMessage(2);
		}

	}

	/**
	 * Icon changes go through this handler: 1 shows stop_play and 2 shows start_play on the
	 * tracked icon, and both do nothing when no icon is tracked.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if(null!=imageView)
						imageView.setImageResource(R.mipmap.stop_play);
					break;
				case 2:
					if(null!=imageView)
						imageView.setImageResource(R.mipmap.start_play);
					break;
			}
		}
	};

	/**
	 * Formats milliseconds as mm:ss with seconds rounded, e.g. 125400 gives minute 2, remainder
	 * 5400, second round(5.4)=5, so "02:05".
	 */
	public static String timeParse(long duration) {
		String time = "";
		long minute = duration / 60000;
		long seconds = duration % 60000;
		long second = Math.round((float) seconds / 1000);
		if (minute < 10) {
			time += "0";
		}
		time += minute + ":";
		if (second < 10) {
			time += "0";
		}
		time += second;
		return time;
	}




}
