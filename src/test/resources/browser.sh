#!/bin/sh
# The browser for the tests: xdg-open hands it the URL, which it records in $BROWSER_LOG.
echo "$1" >> "$BROWSER_LOG"
