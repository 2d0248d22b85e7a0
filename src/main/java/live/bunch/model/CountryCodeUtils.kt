package live.bunch.model

// Extension to convert country code to emoji flag
fun CountryCode.toEmojiFlag(): String {
    // Each letter in the country code will be converted to the corresponding regional indicator symbol
    val first = Character.codePointAt(code.uppercase(), 0) - 'A'.code + 0x1F1E6
    val second = Character.codePointAt(code.uppercase(), 1) - 'A'.code + 0x1F1E6
    return String(Character.toChars(first)) + String(Character.toChars(second))
}
