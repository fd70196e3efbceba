package com.braradex.core.data.database

import javax.inject.Inject
import javax.inject.Singleton

/** The app's DAOs. */
@Singleton
class DaoWrapper @Inject constructor(database: LatteDatabase) {
    val deviceDao = database.deviceDao()
    val deviceAttributeDao = database.deviceAttributeDao()
    val deviceAttrValueDao = database.deviceAttrValueDao()
}
