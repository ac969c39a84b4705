package app.engine

/** Glide's DiskCache.Writer under the name AppCore uses. */
typealias DiskWriter = com.bumptech.glide.load.engine.cache.DiskCache.Writer

/** Glide's Resource under the name AppCore uses. */
typealias Resource = com.bumptech.glide.load.engine.Resource<*>

/** Glide's LockedResource (package-private there): the object AppCore's pool factory creates. */
class LockedResource
