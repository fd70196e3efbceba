package com.braradex.core.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per device. The whole map is stored in a single TEXT column, so the database needs a
 * type converter for Map<String, Any>. Rows added by SQL without this column start as "{}".
 */
@Entity(tableName = "device_attr_value")
data class DeviceAttributeValueEntity(
    @PrimaryKey
    val deviceId: String,
    @ColumnInfo(defaultValue = "{}", typeAffinity = ColumnInfo.TEXT)
    val data: Map<String, Any> = mutableMapOf()
){
   /**
    * These are the keys into data. Values are typed Any, so readers must cast and handle absent
    * keys. Changing a key string leaves entries already stored under the old key unreachable.
    * Speaker volume and mic sensitivity are documented as 1-10; PIR holds a Sensitive name.
    */
   companion object {
       //灯光模式
       const val LIGHTS_MODE = "lights_mode"
       //夜视模式
       const val NIGHT_VISION_MODE = "night_vision_mode"
       //录制质量
       const val RECORDING_QUALITY = "recording_quality"
       //录制模式
       const val RECORDING_MODE = "recording_mode"
       //喇叭音量1-10
       const val SPEAKER_VOLUME = "speaker_volume"
       //麦克风音量1-10
       const val MIC_SENS = "mic_sens"
       //防区模式
       const val ABILITY_TYPE = "ability_type"
       //设备时间-小时
       const val DEVICE_TIME = "device_time"
       //设备时区
       const val DEVICE_TIME_ZONE = "device_time_zone"
       //PIR 灵敏度 (PIRInstruction.Sensitive name)
       const val PIR = "pir"
       //是否开启服务
       const val IS_OPEN_SERVICE = "is_open_service"
       //监控点空闲时间
       const val WATCH_POINT_IDLE_TIME = "watch_point_idle_time"
       //是否自动跟踪
       const val AUTO_TRACKING = "auto_tracking"
       //当前监控点
       const val WATCH_POINT = "watch_point"
       //存储状态
       const val IS_OPEN_STORAGE = "is_open_storage"
       //SD卡可用
       const val SD_STATE = "sd_state"
       //SD卡剩余空间
       const val SD_FREE = "sd_free"
       //SD卡总空间
       const val SD_TOTAL = "sd_total"
       //能力最大值
       const val ABILITY_MAX = "ability_max"
       //wifi信号强度
       const val WIFI_SIGNAL = "wifi_signal"
       //运动检测开关
       const val MD_ENABLE = "md_enabled"
       //运动检测灵敏度
       const val MD_SENSITIVITY = "md_sensitivity"
       //图片翻转模式
       const val PICTURE_ROTATE_MODE = "picture_rotate_mode"
       //麦克开关
       const val MIC_STATE = "mic_state"
       //变焦值
       const val ZOOM_VALUE = "zoom_value"
       //电池模式
       const val BATTERY_MODE = "battery_mode"
       //电池状态
       const val BATTERY_LOW = "battery_low"
       //电量
       const val BATTERY_LEVEL = "battery_level"
       //人形检测开关
       const val BODY_DET_FLAG = "body_det_flag"
       //声光报警开关
       const val SOUND_ALARM_VALUE = "sound_alarm_value"
       //是否开启报警声音
       const val IS_ALARM_SOUND = "is_alarm_sound"
       //报警音ID
       const val ALARM_SOUND_ID = "alarm_sound_id"
       //休眠时间 (秒)
       const val SLEEP_TIME = "sleep_time"
   }
}
