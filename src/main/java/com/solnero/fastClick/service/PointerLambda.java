package com.solnero.fastClick.service;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Pointer handler in which every kind does the same work: it consumes the change and passes the
 * offset's x and y to onOffset as boxed Floats. The kind only tells instances apart.
 */
public final class PointerLambda implements Function2 {
    public final Function2 onOffset;
    public final int kind;

    public PointerLambda(Function2 onOffset, int kind) {
        this.kind = kind;
        this.onOffset = onOffset;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        PointerInputChange pointerInputChange = (PointerInputChange) p1;
        // The Offset arrives as one packed long that holds both floats, and getX_impl and
        // getY_impl unpack it.
        long packedValue = ((Offset) p2).unbox_impl();
        switch (kind) {
            case 0: {
                // Consuming the change first keeps parent gesture detectors from also acting on
                // it.
                pointerInputChange.consume();
                Function2 onOffset = this.onOffset;
                Float x = Float.valueOf(Offset.getX_impl(packedValue));
                Float y = Float.valueOf(Offset.getY_impl(packedValue));
                onOffset.invoke(x, y);
                return Unit.INSTANCE;
            }
            case 1: {
                pointerInputChange.consume();
                Function2 onOffset = this.onOffset;
                Float x = Float.valueOf(Offset.getX_impl(packedValue));
                Float y = Float.valueOf(Offset.getY_impl(packedValue));
                onOffset.invoke(x, y);
                return Unit.INSTANCE;
            }
            case 2: {
                pointerInputChange.consume();
                Function2 onOffset = this.onOffset;
                Float x = Float.valueOf(Offset.getX_impl(packedValue));
                Float y = Float.valueOf(Offset.getY_impl(packedValue));
                onOffset.invoke(x, y);
                return Unit.INSTANCE;
            }
            case 3: {
                pointerInputChange.consume();
                Function2 onOffset = this.onOffset;
                Float x = Float.valueOf(Offset.getX_impl(packedValue));
                Float y = Float.valueOf(Offset.getY_impl(packedValue));
                onOffset.invoke(x, y);
                return Unit.INSTANCE;
            }
            case 4: {
                pointerInputChange.consume();
                Function2 onOffset = this.onOffset;
                Float x = Float.valueOf(Offset.getX_impl(packedValue));
                Float y = Float.valueOf(Offset.getY_impl(packedValue));
                onOffset.invoke(x, y);
                return Unit.INSTANCE;
            }
            case 5: {
                pointerInputChange.consume();
                Function2 onOffset = this.onOffset;
                Float x = Float.valueOf(Offset.getX_impl(packedValue));
                Float y = Float.valueOf(Offset.getY_impl(packedValue));
                onOffset.invoke(x, y);
                return Unit.INSTANCE;
            }
            default: {
                pointerInputChange.consume();
                Function2 onOffset = this.onOffset;
                Float x = Float.valueOf(Offset.getX_impl(packedValue));
                Float y = Float.valueOf(Offset.getY_impl(packedValue));
                onOffset.invoke(x, y);
                return Unit.INSTANCE;
            }
        }
    }
}
