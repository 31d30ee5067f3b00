package com.dalvidex.ehealth_lib.model.health.disease;

import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;

/**
 * 家族史条目：标题与三列文字（title、tx1..tx3）
 */
public class JZS extends Helper {
}
