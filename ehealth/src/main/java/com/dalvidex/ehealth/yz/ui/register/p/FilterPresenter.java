/*
 * Shared search filter for selection lists. Subclasses supply one string per item through
 * getConditionStr. getFilterData keeps the items whose string matches the upper-cased key by full
 * pinyin, by pinyin initials or as plain text. Kept items stay in their original order.
 */
package com.dalvidex.ehealth.yz.ui.register.p;

import android.text.TextUtils;

import com.dalvidex.ehealth.lib.util.LogUtil;
import com.dalvidex.ehealth.yz.ui.register.RegisterContract;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FilterPresenter<T> implements RegisterContract.IFilterPresenter<T> {

	@Override
	public List<T> getFilterData(List<T> dataList, String key) {
		// The key must not be null, because it is upper-cased before the empty check.
		key = key.toUpperCase();

		// An empty key returns the list exactly as given, and a null list yields null whatever the
		// key is.
		if (!TextUtils.isEmpty(key)) {
			List<T> filterList = null;
			T d;
			if (dataList != null) {
				filterList = new ArrayList<>();
				for (Iterator<T> it = dataList.iterator(); it.hasNext();) {
					d = it.next();

					String conditionStr = getConditionStr(d);
					try {
						//search pinyin full name
						if (!isContainsPY(conditionStr, key)
								//search pinyin first letter
								&& !isContainsPYAbbr(conditionStr, key)
								//search origin str
								&& !isContainsChar(conditionStr, key)) {
							continue;
						}
						filterList.add(d);
					} catch (Exception e) {
						LogUtil.loge(e.getMessage());
					}
				}
			}
			return filterList;
		}
		return dataList;
	}

	//search pinyin first letter
	private boolean isContainsPYAbbr(String conditionStr, String key) throws Exception {
		StringBuilder pySb = new StringBuilder();
		for (int i = 0; i < conditionStr.length(); i++) {
			// Only the first letter of each character's pinyin is kept, so a key made of initials
			// can match. A null condition string throws here, and the catch in getFilterData skips
			// that item.
			pySb.append(Pinyin.toPinyin(conditionStr.charAt(i)).toUpperCase().substring(0, 1));
		}
		String fullPY = pySb.toString();
		if (!TextUtils.isEmpty(fullPY) && fullPY.contains(key)) {
			return true;
		}
		return false;
	}

	//search pinyin full name
	private boolean isContainsPY(String conditionStr, String key) throws Exception {
		StringBuilder pySb = new StringBuilder();
		for (int i = 0; i < conditionStr.length(); i++) {
			// The full pinyin of every character is joined with no separators, so a key can span
			// syllable boundaries.
			pySb.append(Pinyin.toPinyin(conditionStr.charAt(i)).toUpperCase());
		}
		String fullPY = pySb.toString();
		if (!TextUtils.isEmpty(fullPY)) {
			if (fullPY.contains(key)) {
				return true;
			}
		}
		return false;
	}

	//search origin str
	private boolean isContainsChar(String conditionStr, String key) throws Exception {
		if (conditionStr.contains(key)) {
			return true;
		}
		return false;
	}

	protected abstract String getConditionStr(T d);
}
