package app.wiring

import app.quataza.zeffereoring.server.model.ModModel

/**
 * Используется для создания [Type] (безопасно для generics).
 */

class ModModelListToken : k1.a_2<Collection<ModModel>>()
