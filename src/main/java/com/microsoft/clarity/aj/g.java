package com.microsoft.clarity.aj;

public class g {
}
