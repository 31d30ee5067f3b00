/*
 * Holds one user's entry within a group, where every field is a non-null String that defaults to
 * empty.
 */
package com.dalvidex.ehealth_lib.model.doc

data class GroupUser(

        /**
         * flag : 1
         * roleType : 2
         * state : 1
         */

        var flag: String = "",
        var groupId: String = "",
        var roleType: String = "",
        var state: String = "",
        var userId: String = "",
        var userIntro: String = "",
        var userName: String = "",
        var portraitUri: String = ""

)
