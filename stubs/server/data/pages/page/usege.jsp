<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>使用说明</title></head>
<body><h1>使用说明</h1><p>使用说明：本页由演示用的商城服务器提供。</p></body></html>
