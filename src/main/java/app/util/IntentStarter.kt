package app.util

typealias IntentStarter = util.IntentStarter
