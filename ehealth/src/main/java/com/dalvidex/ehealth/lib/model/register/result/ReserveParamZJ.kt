/*
 * Holds a reservation request's order number, which is empty by default.
 */
package com.dalvidex.ehealth.lib.model.register.result

data class ReserveParamZJ(var orderNumber: String = "")
