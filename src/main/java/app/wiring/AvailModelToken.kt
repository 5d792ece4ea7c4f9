package app.wiring

import app.quataza.zeffereoring.server.model.AvailModel

// ============== Используется для создания [Type] ==============

class AvailModelToken : k1.a_2<AvailModel>()
