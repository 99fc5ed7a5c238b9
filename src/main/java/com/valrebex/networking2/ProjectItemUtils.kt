@file:JvmName("ProjectItemUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.ProjectItemType

/**
 * Returns the [ProjectItemType] matching the raw type of this [ProjectItem], or [ProjectItemType.UNKNOWN].
 */
public val ProjectItem.type: ProjectItemType
    get() = ProjectItemType.values()
        .find { it.value == rawType }
        ?: ProjectItemType.UNKNOWN
