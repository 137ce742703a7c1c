package com.microsoft.clarity.h10;

/** EventBus event: a SKU row changed, so listeners read the SKU state again. */
public class a {
}
