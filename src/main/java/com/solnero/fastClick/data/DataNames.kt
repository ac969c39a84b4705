package com.solnero.fastClick.data

// The same classes under the names Room's generated code and other callers use.
typealias AutoClickDao_Impl = AutoClickDaoImpl
typealias AppDatabaseCallback = DefaultConfigCallback
typealias AutoClickRepository = AllConfigsHolder
