package com.dalvidex.ehealth_lib.model.health.disease;

import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;

/**
 * 过敏史条目：标题与三列文字（title、tx1..tx3）
 */
public class GMS extends Helper {
}
