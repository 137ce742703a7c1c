package com.global.seller.center.image.api.services;

/** One of the image service's parts, handed out by IImageService. */
public interface IPreviewService {
}
