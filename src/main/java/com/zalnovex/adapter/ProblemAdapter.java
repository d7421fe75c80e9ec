/*
 * ListView adapter for a question-and-answer list. It pairs problemDatas and answerDatas by index,
 * one pair per row. Rows are reused through a ViewHolder in the view tag. Answer text gets link
 * detection and tappable links.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnovex.activity.ProblemsActivity;
import com.zalnovex.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ProblemAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private ProblemsActivity context;
	/**
	 * Replaced by the constructor argument; getCount takes its size from this list.
	 */
	private List<String> problemDatas = new ArrayList<String>();
	/**
	 * Must be at least as long as problemDatas, because each row reads the answer at the same
	 * index.
	 */
	private List<String> answerDatas = new ArrayList<String>();


	public ProblemAdapter(Context context, List<String> problemDatas, List<String> answerDatas) {
        layoutInflater = LayoutInflater.from(context);
        // The context must be a ProblemsActivity, or this cast throws ClassCastException.
        this.context = (ProblemsActivity) context;
        this.problemDatas = problemDatas;
        this.answerDatas = answerDatas;
    }

	@Override
	public int getCount() {
		return problemDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return problemDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.problem_cell, null);

			holder.problemView = (TextView) convertView.findViewById(R.id.problem);
			holder.answerView = (TextView) convertView.findViewById(R.id.answer);
			// The mask is set before any text, so each later setText is scanned for links; the
			// movement method makes the found links respond to taps.
			holder.answerView.setAutoLinkMask(15);
			holder.answerView.setMovementMethod(LinkMovementMethod.getInstance());
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String problemText = problemDatas.get(position);
		String answerText = answerDatas.get(position);

		holder.problemView.setText(problemText);
		// Both texts are set on every call, so a reused row never keeps an old question or answer.
		holder.answerView.setText(answerText);
		return convertView;
	}

    class ViewHolder {
        private TextView problemView;
        private TextView answerView;
    }
}
