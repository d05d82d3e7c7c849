package com.misator.recipebook.shoppinglistrealtime.shoppinglistrealtime;

/**
 * Host callback fired when removing the last cart item empties the cart.
 */
public interface CartNotifier {
    void cartCleared();
}
