/*
 * Holds a task list as plain mutable data: completed and total counts beside a list of items, each
 * carrying two rule lists. Every property has a default, so an instance can be made with no
 * arguments and filled in later.
 */
package com.prisalin.app.model

import java.util.ArrayList

/**
 * 运营作业 数据bean
 **/
data class TaskListBean(
    var completeCount: Int = 0,
    var items: ArrayList<Item> = ArrayList(),
    var totalCount: Int = 0
) {
    data class Item(
        var eventCode: String = "",
        var eventName: String = "",
        var eventStatus: String = "",
        var eventType: Int = 0,
        var eventTypeDesc: String = "",
        var extraRules: ArrayList<ExtraRule> = ArrayList(),
        var link: String = "",
        var rules: ArrayList<Rule> = ArrayList(),
        var sequence: Int = 0,
        var signNum: Int = 0,
        var surplusCount: Int = 0
    ) {
        data class ExtraRule(
            var rule: String = "",
            var ruleCode: String = "",
            var type: String = "",
            var value: String = ""
        )

        /**
         * Same fields as ExtraRule, minus the type.
         */
        data class Rule(
            var rule: String = "",
            var ruleCode: String = "",
            var value: String = ""
        )
    }
}
