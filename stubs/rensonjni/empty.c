/* libQt5Core stand-in: the app loads it before rensonjni; it holds nothing. */
