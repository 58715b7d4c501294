package unnamed

// The sharing commands of kotlinx.coroutines: START, STOP, STOP_AND_RESET_REPLAY_CACHE.
typealias ShareCommand = kotlinx.coroutines.flow.SharingCommand
