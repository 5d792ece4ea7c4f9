package app.wiring

import com.google.gson.reflect.TypeToken
import app.quataza.zeffereoring.server.model.AvailModel

// ============== Используется для создания [Type] ==============

class AvailModelToken : TypeToken<AvailModel>()
