/*
 * Filters a list by a search string. An item is kept when its text from getConditionStr contains
 * the upper-cased query directly, in its full pinyin spelling or in its pinyin initials.
 * Subclasses supply only getConditionStr and pass their own cached list to getFilterData.
 */
package com.dalvidex.ehealth_yz.ui.register.p;

import android.text.TextUtils;

import com.dalvidex.ehealth_lib.util.LogUtil;
import com.dalvidex.ehealth_yz.ui.register.RegisterContract;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterPresenter<T> implements RegisterContract.IFilterPresenter<T> {

	@Override
	public List<T> getFilterData(List<T> oldData, String condition) {
		List<T> filterData = null;
		// Upper-cased once because both pinyin forms are compared in upper case; condition must
		// not be null.
		final String conditionStr = condition.toUpperCase();
		if (!TextUtils.isEmpty(conditionStr)) {
			// A null list with a non-empty query yields null rather than an empty list.
			if (oldData != null) {
				filterData = new ArrayList<>();
				for (T item : oldData) {
					String value = getConditionStr(item);
					try {
						// Full pinyin is tried first, then the initials, then the raw text; any
						// match keeps the item. An exception for one item is logged, and that item
						// is dropped while the loop continues.
						if (isContainsPY(value, conditionStr) || isContainsPYAbbr(value, conditionStr)
								|| isContainsChar(value, conditionStr)) {
							filterData.add(item);
						}
					} catch (Exception e) {
						LogUtil.loge(e.getMessage());
					}
				}
			}
		} else {
			// An empty query returns the same list that was passed in, not a copy.
			filterData = oldData;
		}
		return filterData;
	}

	private boolean isContainsPYAbbr(String value, String conditionStr) throws Exception {
		boolean isContains = true;
		StringBuilder pinyinAbbr = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			// Keeps only the first letter of each character's pinyin: for 内科 this gives NEI and
			// KE, hence NK, so typing nk matches.
			pinyinAbbr.append(Pinyin.toPinyin(value.charAt(i)).toUpperCase().substring(0, 1));
		}
		String valuePY = pinyinAbbr.toString();
		if (TextUtils.isEmpty(valuePY) || !valuePY.contains(conditionStr)) {
			isContains = false;
		}
		return isContains;
	}

	private boolean isContainsPY(String value, String conditionStr) throws Exception {
		StringBuilder pinyinAbbr = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			// Joins whole syllables without separators: 内科 becomes NEIKE, so a query such as EIK
			// that spans two syllables also matches.
			pinyinAbbr.append(Pinyin.toPinyin(value.charAt(i)).toUpperCase());
		}
		String valuePY = pinyinAbbr.toString();
		return !TextUtils.isEmpty(valuePY) && valuePY.contains(conditionStr);
	}

	private boolean isContainsChar(String value, String conditionStr) throws Exception {
		// value is not upper-cased here, so Latin letters in it match only when they are already
		// upper case.
		return value.contains(conditionStr);
	}

	/**
	 * Returns the text searched for an item; it must not be null, because every check reads its
	 * length or calls contains on it.
	 */
	protected abstract String getConditionStr(T item);
}
