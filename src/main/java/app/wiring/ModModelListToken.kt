package app.wiring

import com.google.gson.reflect.TypeToken
import app.quataza.zeffereoring.server.model.ModModel

/**
 * Используется для создания [Type] (безопасно для generics).
 */

class ModModelListToken : TypeToken<Collection<ModModel>>()
