package com.mirevel.baiguotong.modules.file.model

/**
 * The JSON of a /fileManager/checkDocuments message ({"fileId":..,"status":..}), as MQTT delivered it.
 */
class FileStatusEvent(val message: String)
