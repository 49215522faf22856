package com.zerog.common.ui;

class UnknownProgressBarClosure {}
