package intents

typealias IntentStarter = util.IntentStarter
