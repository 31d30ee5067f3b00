/*
 * Builds the current user from the last stored member, or from an empty UserLogin. On every call
 * it attaches chat info by idNo, and for role type "1" also doctor info.
 */
package com.dalvidex.ehealth_lib.config

import com.dalvidex.ehealth_lib.mgt.ChatUserInfoMgt
import com.dalvidex.ehealth_lib.mgt.DoctorUserInfoMgt
import com.dalvidex.ehealth_lib.mgt.UserMgt
import com.dalvidex.ehealth_lib.model.account.UserLogin

fun getCurUser(): UserLogin {
    var user = UserMgt.newInstance().lastMember
    if (null == user) {
        user = UserLogin()
    }

    user.chatUserInfo = ChatUserInfoMgt.newInstance().getChatUserById(user.idNo)

    if (user.roleType == "1") {
        user.doctorUserInfo = DoctorUserInfoMgt.newInstance().getByIDNo(user.idNo)
    }
    return user


}

fun isLogin(): Boolean {
    // Rebuilds the user on each call; it counts as logged in only when idNo is non-null and
    // non-empty.
    return getCurUser().idNo?.isNotEmpty() ?: false
}
