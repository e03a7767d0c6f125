/*
 * Just two constants, with no fields or behaviour of their own.
 */
package app.wellevex

/** The kind of AI answer the studio asks for. */
enum class AiRequest {
    SHORT,
    COMPREHENSIVE
}
