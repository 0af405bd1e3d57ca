// Stand-in for an AndroidX compat class's API 24 implementation.
package compat;

public final class Api24Impl {
}
