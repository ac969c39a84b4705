package navigation

typealias IntentStarter = util.IntentStarter
typealias Navigator = util.IntentStarter
