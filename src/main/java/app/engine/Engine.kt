package app.engine

/** Glide's LockedResource (package-private there): the object AppCore's pool factory creates. */
class LockedResource
